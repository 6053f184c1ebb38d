#!/bin/bash
# Called by the pom (generate-sources): unzips each AAR that maven-dependency-plugin copied to
# target/aar, puts its classes into target/classes (androidx.test's monitor into
# target/test-classes), and runs aapt to make R and the resource package target/resources.ap_.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for f in $T/aar/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    [ "$f" -nt "$d/.done" ] || continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    out=$T/classes
    case $n in monitor|espresso-idling-resource) out=$T/test-classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    touch "$d/.done"
done
# A library's res comes before its dependencies' (the first -S wins).
S="-S src/main/res"; P=""
for n in material appcompat appcompat-resources viewpager2 recyclerview coordinatorlayout \
         transition fragment activity drawerlayout viewpager customview loader \
         vectordrawable-animated vectordrawable core cardview circularimageview glide \
         butterknife butterknife-runtime; do
    d=$T/aar/$n
    [ -d $d/res ] && S="$S -S $d/res"
    pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
    # androidx.cardview.R is the first commit's own file (src/main/java/androidx/cardview).
    if [ -s $d/R.txt ] && [ "$pkg" != androidx.cardview ]; then P="$P${P:+:}$pkg"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $S --extra-packages "$P" \
    -J $T/generated-sources/r -F $T/resources.ap_
