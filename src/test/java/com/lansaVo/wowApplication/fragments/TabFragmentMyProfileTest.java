package com.lansaVo.wowApplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansaVo.wowApplication.AppTest;
import com.lansaVo.wowApplication.R;
import com.lansaVo.wowApplication.activites.DetailStoryActivity;
import com.lansaVo.wowApplication.activites.MainActivity;
import com.lansaVo.wowApplication.activites.ResultActivity;
import com.lansaVo.wowApplication.activites.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TabFragmentMyProfileTest extends AppTest {

    @Test
    public void explore() {
        signIn("09120000001");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("setPofileTab", true));
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView r = tab.findViewById(R.id.rv_result);
        waitUntil(() -> r.getAdapter() != null);
        dump((ViewGroup) tab);
        tab.findViewById(R.id.iv_GoldMedal).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + ((TextView) d.findViewById(R.id.tv_Des)).getText() + " " + d.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        r.findViewHolderForAdapterPosition(1).itemView.performClick();
        ResultActivity res = next(main, ResultActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dump((ViewGroup) res.getWindow().getDecorView());
        tab.findViewById(R.id.btn_Story).performClick();
        waitUntil(() -> r.getAdapter().getItemCount() != 4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dump(r);
        r.findViewHolderForAdapterPosition(1).itemView.performClick();
        DetailStoryActivity ds = next(main, DetailStoryActivity.class);
        waitUntil(() -> ((TextView) ds.findViewById(R.id.tv_Title)).length() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("story " + ((TextView) ds.findViewById(R.id.tv_Title)).getText());
        tab.findViewById(R.id.btn_Contest).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dump(r);
        tab.findViewById(R.id.img_right_Tbar).performClick();
        next(main, SettingActivity.class);
    }

    private static void dump(ViewGroup g) {
        System.out.println("== " + g);
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ViewGroup) dump((ViewGroup) c);
            else if (c instanceof TextView) System.out.println(((TextView) c).getText());
        }
    }
}
