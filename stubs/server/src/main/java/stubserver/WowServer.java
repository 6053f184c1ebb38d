/*
 * Answers the app's REST calls from an in-memory model on 127.0.0.1. The constructor loads books,
 * lessons, words, users, contests and stories from seed.json. Paths under /pictures/ are served
 * straight from PNG resources; any other request is parsed into a Req and routed, under a lock on
 * the server, to a handler that builds a JSON Reply, with a thrown Fail becoming its status and
 * any other RuntimeException becoming 400. auth/login issues a token and a five-digit code,
 * printed and kept for lastCode, and auth rejects a token with 401 until auth/verify-mobile or
 * signIn verifies it. Contests keep the first answer to each word, and finish scores them into a
 * reputation that feeds profiles, badges and the filtered ranking, which, like the story lists,
 * comes in pages of five.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's own REST server, which can't be had here. It answers every endpoint
 * the app calls (api/ApiEndpointInterface) on 127.0.0.1, with the JSON keys of the app's models,
 * and does the work in memory: users and sign-in, contests and their scores, learn sessions,
 * stories, likes, comments and rankings. The state starts from the seed file seed.json next to
 * this class on the class path.
 *
 * Sending the verification code by SMS is a sign-in service; its stand-in here prints
 * "SMS to [phone]: [code]" on standard output and keeps the code for {@link #lastCode(String)}.
 *
 * The pictures the seed names (picture words, book covers, users' and stories' pictures) are
 * plain placeholder PNGs in pictures/ next to seed.json, served under /pictures/ at URLs built
 * from the address the server listens on.
 *
 * Run alone: port from args[0], else the system property "stubserver.port", else 8080.
 */
public class WowServer {

    static final int PAGE_SIZE = 5;
    static final int SECONDS_PER_WORD = 10;
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    static final int FILTER_STUDENTS = 1;
    static final int FILTER_ALL = 2;
    static final int FILTER_THIS_WEEK = 3;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern STORY_PATH = Pattern.compile("/stories/id=(\\d+)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // seed lists answered as they are (states and main groups start with the title row that the
    // app's spinners show at position 0 and never take as a choice)
    private JsonArray states;
    private JsonArray cityAreas;
    private JsonArray mainGroups;
    private JsonArray subgroups;
    private JsonArray storySubjects;

    private final Map<Integer, Book> books = new LinkedHashMap<>();
    private final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
    private final Map<Integer, Word> words = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Contest> contests = new LinkedHashMap<>();
    private final Map<Integer, Learn> learns = new HashMap<>();
    private final Map<Integer, Story> stories = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new HashMap<>();

    private int nextUser = 1;
    private int nextContest = 1;
    private int nextLearn = 1;
    private int nextStory = 1;
    private int nextComment = 1;

    static class User {
        int counter;
        String phone;
        String password;
        String name;
        String family;
        String username;
        String email;
        Boolean sex;
        int state;
        int areaCode;
        int mainCode;
        int groupCode;
        boolean isStu;
        boolean filled;
        String code;
        String image;
        // words answered right in a finished contest
        final Set<Integer> known = new HashSet<>();
        // learn answers: word id -> 1 right, 2 wrong
        final Map<Integer, Integer> learnStatus = new HashMap<>();

        String fullName() {
            return filled ? name + " " + family : "";
        }
    }

    static class Session {
        final User user;
        boolean verified;

        Session(User user) {
            this.user = user;
        }
    }

    static class Book {
        int id;
        String name;
        String persianName;
        String abvName;
        String image;
        final Set<Integer> levels = new HashSet<>();
    }

    static class Lesson {
        int id;
        int bookId;
        String name;
        String persianTitle;
        final List<Word> words = new ArrayList<>();
    }

    static class Word {
        int id;
        int lessonId;
        String word;
        String trueWord;
        String translation;
        String synonyms;
        String example;
        String exampleTranslation;
        String phaseThree;
        String picture;
    }

    static class Contest {
        int id;
        User user;
        Lesson lesson;
        int level;
        long createdAt;
        long startedAt;
        final Map<Integer, List<String>> choices = new HashMap<>();
        // word id -> 1 right, 0 wrong, in the order given
        final Map<Integer, Integer> answers = new LinkedHashMap<>();
        final List<Long> answerTimes = new ArrayList<>();
        boolean finished;
        long finishedAt;
        int correct;
        int incorrect;
        int unanswered;
        int newWords;
        int savedTime;
        int reputation;
    }

    static class Learn {
        int id;
        User user;
        Lesson lesson;
        int level;
        int learnType;
        List<Word> words;
    }

    static class Story {
        int id;
        User user;
        Lesson lesson;
        int subjectId;
        String title;
        String text;
        int wordsCount;
        String teacherComment = "";
        String image;
        long createdAt;
        final Set<Integer> likedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        int id;
        User user;
        String text;
        long createdAt;
        final Set<Integer> likedBy = new HashSet<>();
    }

    static class Reply {
        final int status;
        final String body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = GSON.toJson(body);
        }
    }

    static class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        String token;
        String contentType;
        byte[] body;

        JsonObject json() {
            JsonObject o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o != null ? o : new JsonObject();
        }

        Integer intParam(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }

        int intParam(String name, int def) {
            Integer v = intParam(name);
            return v != null ? v : def;
        }
    }

    /** An answer other than 200, thrown from deep inside a handler. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private WowServer(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "wow-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh seed state; port 0 picks a free port. */
    public static WowServer start(int port) {
        try {
            WowServer s = new WowServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to this phone, or null if none was. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /**
     * Signs the phone's user in as auth/login and auth/verify-mobile would, and answers the
     * verified token.
     */
    public synchronized String signIn(String phone) {
        String token = login(phone);
        Session s = sessions.get(token);
        verify(s, s.user.code);
        return token;
    }

    public static void main(String[] args) throws InterruptedException {
        String port = args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080");
        WowServer s = start(Integer.parseInt(port));
        System.out.println("WowServer, the replacement for the app's server, listens on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------
    // seed

    private void loadSeed() throws IOException {
        JsonObject seed;
        try (InputStream in = WowServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json is not on the class path");
            }
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        states = seed.getAsJsonArray("states");
        cityAreas = seed.getAsJsonArray("cityAreas");
        mainGroups = seed.getAsJsonArray("educationalMainGroups");
        subgroups = seed.getAsJsonArray("educationalSubgroups");
        storySubjects = seed.getAsJsonArray("storySubjects");

        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = o.get("GroupCodeId").getAsInt();
            b.name = str(o, "GroupCodeName");
            b.persianName = str(o, "PersianName");
            b.abvName = str(o, "AbvName");
            b.image = str(o, "Image");
            for (JsonElement l : o.getAsJsonArray("Levels")) {
                b.levels.add(l.getAsInt());
            }
            books.put(b.id, b);
        }
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject o = e.getAsJsonObject();
            Lesson l = new Lesson();
            l.id = o.get("LessonId").getAsInt();
            l.bookId = o.get("BookId").getAsInt();
            l.name = str(o, "LessonName");
            l.persianTitle = str(o, "PersianTitle");
            lessons.put(l.id, l);
        }
        for (JsonElement e : seed.getAsJsonArray("words")) {
            JsonObject o = e.getAsJsonObject();
            Word w = new Word();
            w.id = o.get("Id").getAsInt();
            w.lessonId = o.get("LessonId").getAsInt();
            w.word = str(o, "Word");
            w.trueWord = str(o, "TrueWord");
            w.translation = str(o, "Translation");
            w.synonyms = str(o, "Synonyms");
            w.example = str(o, "ExampleSentence");
            w.exampleTranslation = str(o, "TranslationOfExampleSentence");
            w.phaseThree = str(o, "PhaseThree");
            w.picture = str(o, "Picture");
            words.put(w.id, w);
            lessons.get(w.lessonId).words.add(w);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.counter = o.get("Counter").getAsInt();
            u.phone = str(o, "Phone");
            u.image = str(o, "Image");
            if (o.has("Username")) {
                fillProfile(u, o);
                u.password = str(o, "Password");
            }
            users.put(u.counter, u);
            nextUser = Math.max(nextUser, u.counter + 1);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            // listed oldest first, so the new words of each come out as they happened
            JsonObject o = e.getAsJsonObject();
            long when = now - o.get("DaysAgo").getAsLong() * DAY_MS;
            Contest c = newContest(users.get(o.get("User").getAsInt()),
                    lessons.get(o.get("LessonId").getAsInt()), o.get("Level").getAsInt(), when - 120000);
            for (JsonElement w : o.getAsJsonArray("Right")) {
                c.answers.put(w.getAsInt(), 1);
            }
            for (JsonElement w : o.getAsJsonArray("Wrong")) {
                c.answers.put(w.getAsInt(), 0);
            }
            finish(c, o.get("SavedTime").getAsInt(), when);
        }
        for (JsonElement e : seed.getAsJsonArray("stories")) {
            JsonObject o = e.getAsJsonObject();
            Story s = new Story();
            s.id = o.get("Id").getAsInt();
            s.user = users.get(o.get("User").getAsInt());
            s.lesson = lessons.get(o.get("LessonId").getAsInt());
            s.subjectId = o.get("SubjectId").getAsInt();
            s.title = str(o, "Title");
            s.text = str(o, "Text");
            s.wordsCount = s.text.split("\\s+").length;
            s.teacherComment = str(o, "TeacherComment");
            s.image = str(o, "Image");
            s.createdAt = now - o.get("DaysAgo").getAsLong() * DAY_MS;
            for (JsonElement l : o.getAsJsonArray("LikedBy")) {
                s.likedBy.add(l.getAsInt());
            }
            for (JsonElement ce : o.getAsJsonArray("Comments")) {
                JsonObject co = ce.getAsJsonObject();
                Comment c = new Comment();
                c.id = co.get("Id").getAsInt();
                c.user = users.get(co.get("User").getAsInt());
                c.text = str(co, "Comment");
                c.createdAt = now - co.get("DaysAgo").getAsLong() * DAY_MS;
                for (JsonElement l : co.getAsJsonArray("LikedBy")) {
                    c.likedBy.add(l.getAsInt());
                }
                s.comments.add(c);
                comments.put(c.id, c);
                nextComment = Math.max(nextComment, c.id + 1);
            }
            stories.put(s.id, s);
            nextStory = Math.max(nextStory, s.id + 1);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static boolean boolOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Takes the DetailUserModel keys (the register body and the seed users). */
    private static void fillProfile(User u, JsonObject o) {
        u.name = str(o, "Name");
        u.family = str(o, "Family");
        u.username = str(o, "Username");
        u.email = str(o, "Email");
        u.sex = o.has("Sex") ? o.get("Sex").getAsBoolean() : null;
        u.state = intOf(o, "State", 0);
        u.areaCode = intOf(o, "AreaCode", 0);
        u.mainCode = intOf(o, "MainCode", 0);
        u.groupCode = intOf(o, "GroupCode", 0);
        u.isStu = boolOf(o, "IsStu");
        u.filled = true;
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/pictures/")) {
            picture(ex);
            return;
        }
        Reply reply;
        try {
            Req req = read(ex);
            synchronized (this) {
                reply = route(req);
            }
        } catch (Fail f) {
            reply = new Reply(f.status, message(f.getMessage()));
        } catch (RuntimeException e) {
            // numbers that don't parse, bodies that aren't JSON
            reply = new Reply(400, message("Bad request: " + e));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A PNG of pictures/, or 404. */
    private static void picture(HttpExchange ex) throws IOException {
        byte[] png;
        try (InputStream in = WowServer.class.getResourceAsStream(ex.getRequestURI().getPath().substring(1))) {
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            png = readAll(in);
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    /** The URL of a picture the seed names, or "" for none. */
    private String pictureUrl(String name) {
        return name == null ? "" : baseUrl() + "pictures/" + name;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            r.body = readAll(in);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private Reply route(Req r) {
        Matcher storyId = STORY_PATH.matcher(r.path);
        if (storyId.matches()) {
            need("GET", r);
            return ok(storyDetail(auth(r), Integer.parseInt(storyId.group(1))));
        }
        switch (r.path) {
            case "/auth/login":
                need("POST", r);
                return login(r);
            case "/auth/verify-mobile":
                need("PATCH", r);
                return verifyMobile(r);
            case "/auth/register":
                need("PATCH", r);
                return register(auth(r), r.json());
            case "/auth/logout":
                need("GET", r);
                return logout(r);
            case "/push/add":
                need("POST", r);
                return pushAdd(auth(r), r.json());
            case "/states":
                return only("GET", r, states);
            case "/city-areas":
                return only("GET", r, cityAreas);
            case "/educational-groups": {
                JsonObject o = new JsonObject();
                o.add("educationalMainGroups", mainGroups);
                o.add("educationalSubgroups", subgroups);
                return only("GET", r, o);
            }
            case "/books":
                need("GET", r);
                auth(r);
                return ok(books(r.intParam("contestType", 1)));
            case "/contests/lessons":
                need("GET", r);
                return ok(lessonList(auth(r), book(r.intParam("bookId", 0)), false));
            case "/learns/lessons":
                need("GET", r);
                return ok(lessonList(auth(r), book(r.intParam("bookId", 0)), true));
            case "/contests/create":
                need("POST", r);
                return ok(contestCreate(auth(r), r.json()));
            case "/contests/start":
                need("GET", r);
                return ok(contestStart(auth(r), r.intParam("contestId", 0)));
            case "/contests/answer":
                need("PATCH", r);
                return ok(contestAnswer(auth(r), r.json()));
            case "/contests/finish":
                need("POST", r);
                return ok(contestFinish(auth(r), r.intParam("contestId", 0)));
            case "/users/contestAnswers":
                need("GET", r);
                return ok(contestAnswers(auth(r), r.intParam("contestId", 0), r.intParam("answerType"),
                        r.intParam("page", 1)));
            case "/learns/create":
                need("POST", r);
                return ok(learnCreate(auth(r), r.json()));
            case "/learns/start":
                need("GET", r);
                return ok(learnStart(auth(r), r.intParam("learnId", 0), r.intParam("learnType", 3), false));
            case "/learns/contest/start":
                need("GET", r);
                return ok(learnStart(auth(r), r.intParam("learnId", 0), r.intParam("learnType", 3), true));
            case "/learns/finish":
                need("PATCH", r);
                return ok(learnFinish(auth(r), r.json()));
            case "/users/profile":
                need("GET", r);
                return ok(userJson(target(auth(r), r.intParam("counter")), true));
            case "/users/contests":
                need("GET", r);
                return ok(userContests(target(auth(r), r.intParam("counter"))));
            case "/stories/user-stories":
                need("GET", r);
                return ok(userStories(target(null, r.intParam("counter")), r.intParam("page", 1)));
            case "/users/top":
                need("GET", r);
                return ok(topUsers(r.intParam("filterType", FILTER_ALL), r.intParam("page", 1)));
            case "/users/filter":
                return only("GET", r, topFilters());
            case "/stories":
                need("POST", r);
                return writeStory(auth(r), multipart(r));
            case "/stories/recent":
                need("GET", r);
                return ok(storyPage(auth(r), recentStories(), r.intParam("page", 1)));
            case "/stories/popular":
                need("GET", r);
                return ok(storyPage(auth(r), popularStories(), r.intParam("page", 1)));
            case "/stories/like":
                need("PATCH", r);
                return ok(likeStory(auth(r), r.intParam("storyId", 0)));
            case "/stories/like-comment":
                need("PATCH", r);
                return ok(likeComment(auth(r), r.intParam("commentId", 0)));
            case "/stories/send-comment":
                need("POST", r);
                return ok(sendComment(auth(r), r.json()));
            case "/stories/story-subjects":
                return only("GET", r, storySubjects);
            case "/stories/subject-lessons":
                need("GET", r);
                return ok(lessonList(null, book(r.intParam("bookId", 0)), false));
            case "/stories/story-words":
                need("GET", r);
                return ok(storyWords(lesson(r.intParam("lessonId", 0))));
            case "/users/change-password":
                need("POST", r);
                return changePassword(auth(r), r.json());
            default:
                throw new Fail(404, "Not found: " + r.path);
        }
    }

    private static void need(String method, Req r) {
        if (!method.equals(r.method)) {
            throw new Fail(405, "Method not allowed");
        }
    }

    private static Reply only(String method, Req r, JsonElement body) {
        need(method, r);
        return ok(body);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The signed-in user of the request's token; 401 for a missing, unknown or unverified one. */
    private User auth(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null || !s.verified) {
            throw new Fail(401, "Unauthenticated.");
        }
        return s.user;
    }

    private User target(User caller, Integer counter) {
        if (counter == null && caller != null) {
            return caller;
        }
        User u = counter == null ? null : users.get(counter);
        if (u == null) {
            throw new Fail(404, "The user was not found");
        }
        return u;
    }

    private Book book(int id) {
        Book b = books.get(id);
        if (b == null) {
            throw new Fail(404, "The book was not found");
        }
        return b;
    }

    private Lesson lesson(int id) {
        Lesson l = lessons.get(id);
        if (l == null) {
            throw new Fail(404, "The lesson was not found");
        }
        return l;
    }

    // ---------------------------------------------------------------------------------------
    // sign-in, register, devices

    private Reply login(Req r) {
        String phone = str(r.json(), "CellPhoneNum");
        if (phone == null || phone.trim().isEmpty()) {
            throw new Fail(422, "The phone number is required");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Token", login(phone.trim()));
        return ok(o);
    }

    /** Finds or creates the phone's user, and issues a token and a new code. */
    private String login(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.counter = nextUser++;
            u.phone = phone;
            users.put(u.counter, u);
        }
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        sessions.put(token.toString(), new Session(u));
        u.code = String.valueOf(10000 + random.nextInt(90000));
        lastCodes.put(phone, u.code);
        // stand-in for the SMS sign-in service
        System.out.println("SMS to " + phone + ": " + u.code);
        return token.toString();
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private Reply verifyMobile(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null) {
            throw new Fail(401, "Unauthenticated.");
        }
        String code = str(r.json(), "code");
        if (!verify(s, code)) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "The verification code is not valid");
            return new Reply(422, o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Username", s.user.username);
        o.addProperty("ProfileFilled", s.user.filled);
        o.addProperty("CellPhoneNum", s.user.phone);
        return ok(o);
    }

    private static boolean verify(Session s, String code) {
        if (code == null || s.user.code == null || !s.user.code.equals(code.trim())) {
            return false;
        }
        s.verified = true;
        s.user.code = null;
        return true;
    }

    private Reply register(User u, JsonObject body) {
        String username = str(body, "Username");
        String phone = str(body, "CellphoneNumber");
        JsonArray messages = new JsonArray();
        JsonArray keys = new JsonArray();
        for (User other : users.values()) {
            if (other == u) {
                continue;
            }
            if (username != null && other.username != null && other.username.equalsIgnoreCase(username)
                    && !contains(keys, "Username")) {
                messages.add("The user name " + username + " is already taken.");
                keys.add("Username");
            }
            if (phone != null && phone.equals(other.phone) && !contains(keys, "CellphoneNumber")) {
                messages.add("The phone number " + phone + " belongs to another user.");
                keys.add("CellphoneNumber");
            }
        }
        if (keys.size() > 0) {
            JsonObject o = new JsonObject();
            o.add("Messages", messages);
            o.add("Keys", keys);
            return new Reply(422, o);
        }
        fillProfile(u, body);
        u.password = str(body, "Password");
        if (phone != null && !phone.isEmpty()) {
            u.phone = phone;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Username", u.username);
        return ok(o);
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(s)) {
                return true;
            }
        }
        return false;
    }

    private Reply pushAdd(User u, JsonObject body) {
        String device = str(body, "deviceID");
        if (device != null && !device.isEmpty()) {
            devices.put(device, u);
        }
        return ok(message("The device was saved"));
    }

    private Reply logout(Req r) {
        auth(r);
        sessions.remove(r.token);
        String device = r.query.get("deviceID");
        if (device != null) {
            devices.remove(device);
        }
        return ok(message("You are signed out"));
    }

    private Reply changePassword(User u, JsonObject body) {
        String old = str(body, "oldPassword");
        String next = str(body, "newPassword");
        if (u.password == null || !u.password.equals(old)) {
            return new Reply(400, message("The current password is wrong"));
        }
        if (next == null || next.isEmpty() || !next.equals(str(body, "repeatPassword"))) {
            return new Reply(400, message("The new password and its repeat differ"));
        }
        u.password = next;
        return ok(message("Your password was changed"));
    }

    // ---------------------------------------------------------------------------------------
    // books, lessons, words

    private JsonArray books(int level) {
        JsonArray a = new JsonArray();
        for (Book b : books.values()) {
            if (b.levels.contains(level)) {
                JsonObject o = new JsonObject();
                o.addProperty("GroupCodeId", b.id);
                o.addProperty("GroupCodeName", b.name);
                o.addProperty("PersianName", b.persianName);
                o.addProperty("AbvName", b.abvName);
                o.addProperty("BookImage", pictureUrl(b.image));
                a.add(o);
            }
        }
        return a;
    }

    /**
     * The book's lessons. In test mode (learn false) TrueAnswers are the words the user has
     * answered right in a contest, WrongAnswers those whose last contest answer was wrong and
     * WordCount those not answered right yet. In learn mode they count the learn answers, and
     * WordCount the words not learned at all yet. Without a user all words are left.
     */
    private JsonArray lessonList(User u, Book b, boolean learn) {
        JsonArray a = new JsonArray();
        Map<Integer, Integer> lastContest = u == null || learn ? null : lastContestAnswers(u);
        for (Lesson l : lessons.values()) {
            if (l.bookId != b.id) {
                continue;
            }
            int right = 0;
            int wrong = 0;
            int left = 0;
            for (Word w : l.words) {
                Integer status;
                if (u == null) {
                    status = null;
                } else if (learn) {
                    status = u.learnStatus.get(w.id);
                } else {
                    status = u.known.contains(w.id) ? Integer.valueOf(1)
                            : Integer.valueOf(0).equals(lastContest.get(w.id)) ? Integer.valueOf(2) : null;
                }
                if (status == null) {
                    left++;
                } else if (status == 1) {
                    right++;
                } else {
                    wrong++;
                    if (!learn) {
                        left++;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("LessonId", l.id);
            o.addProperty("BookId", l.bookId);
            o.addProperty("LessonName", l.name);
            o.addProperty("PersianTitle", l.persianTitle);
            o.addProperty("AllWords", l.words.size());
            o.addProperty("WordCount", left);
            o.addProperty("TrueAnswers", right);
            o.addProperty("WrongAnswers", wrong);
            a.add(o);
        }
        return a;
    }

    /** Word id -> the user's last answer to it in a finished contest (1 or 0). */
    private Map<Integer, Integer> lastContestAnswers(User u) {
        Map<Integer, Integer> last = new HashMap<>();
        for (Contest c : contests.values()) {
            if (c.user == u && c.finished) {
                last.putAll(c.answers);
            }
        }
        return last;
    }

    private JsonArray storyWords(Lesson l) {
        JsonArray a = new JsonArray();
        for (Word w : l.words) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", w.id);
            o.addProperty("Word", w.word);
            o.addProperty("LessonId", w.lessonId);
            a.add(o);
        }
        return a;
    }

    private JsonObject wordJson(Word w, List<String> choices) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", w.id);
        o.addProperty("Word", w.word);
        o.addProperty("LessonId", w.lessonId);
        o.addProperty("IsPicWord", w.picture == null ? 0 : 1);
        o.addProperty("PicWordUrl", pictureUrl(w.picture));
        o.addProperty("Translation", w.translation);
        o.addProperty("ExampleSentence", w.example);
        o.addProperty("TranslationOfExampleSentence", w.exampleTranslation);
        o.addProperty("Synonyms", w.synonyms);
        int blank = w.example.indexOf(w.trueWord);
        o.addProperty("BlankSentence", w.example.substring(0, blank) + "*"
                + w.example.substring(blank + w.trueWord.length()));
        o.addProperty("TrueWord", w.trueWord);
        o.addProperty("PhaseThree", w.phaseThree);
        if (choices != null) {
            JsonArray c = new JsonArray();
            for (String s : choices) {
                c.add(s);
            }
            o.add("Choices", c);
        }
        return o;
    }

    /**
     * Four choices: the right one (the word itself at level 1 and 4, TrueWord at levels 2 and 3)
     * and three others of the same lesson, shuffled.
     */
    private List<String> choices(Word w, Lesson l, int level) {
        boolean trueWord = level == 2 || level == 3;
        List<Word> others = new ArrayList<>(l.words);
        others.remove(w);
        Collections.shuffle(others, random);
        List<String> c = new ArrayList<>();
        c.add(trueWord ? w.trueWord : w.word);
        for (int i = 0; i < 3 && i < others.size(); i++) {
            c.add(trueWord ? others.get(i).trueWord : others.get(i).word);
        }
        Collections.shuffle(c, random);
        return c;
    }

    // ---------------------------------------------------------------------------------------
    // contests

    private Contest newContest(User u, Lesson l, int level, long when) {
        Contest c = new Contest();
        c.id = nextContest++;
        c.user = u;
        c.lesson = l;
        c.level = level;
        c.createdAt = when;
        for (Word w : l.words) {
            c.choices.put(w.id, choices(w, l, level));
        }
        contests.put(c.id, c);
        return c;
    }

    private JsonElement contestCreate(User u, JsonObject body) {
        Lesson l = lesson(intOf(body, "lessonId", 0));
        Contest c = newContest(u, l, intOf(body, "contestType", 1), System.currentTimeMillis());
        return GSON.toJsonTree(c.id);
    }

    private Contest ownContest(User u, int id) {
        Contest c = contests.get(id);
        if (c == null || c.user != u) {
            throw new Fail(404, "The contest was not found");
        }
        return c;
    }

    private JsonArray contestStart(User u, int id) {
        Contest c = ownContest(u, id);
        if (c.startedAt == 0) {
            c.startedAt = System.currentTimeMillis();
        }
        JsonArray a = new JsonArray();
        for (Word w : c.lesson.words) {
            a.add(wordJson(w, c.choices.get(w.id)));
        }
        return a;
    }

    private JsonObject contestAnswer(User u, JsonObject body) {
        Contest c = ownContest(u, intOf(body, "id", 0));
        int wordId = intOf(body, "wordId", 0);
        if (c.finished) {
            throw new Fail(400, "The contest is already finished");
        }
        if (!c.choices.containsKey(wordId)) {
            throw new Fail(400, "The word is not in this contest");
        }
        // the first answer to a word counts
        if (!c.answers.containsKey(wordId)) {
            c.answers.put(wordId, intOf(body, "isCorrect", 0) == 1 ? 1 : 0);
            c.answerTimes.add(System.currentTimeMillis());
        }
        return message("The answer was saved");
    }

    private JsonObject contestFinish(User u, int id) {
        Contest c = ownContest(u, id);
        if (!c.finished) {
            finish(c, savedTime(c), System.currentTimeMillis());
        }
        return contestJson(c);
    }

    /**
     * Seconds left of the 10 s each answered word had: each answer's time is counted from the
     * answer before it (the first from the start). Unanswered words save nothing.
     */
    private static int savedTime(Contest c) {
        long prev = c.startedAt != 0 ? c.startedAt : c.createdAt;
        long saved = 0;
        for (long t : c.answerTimes) {
            saved += Math.max(0, SECONDS_PER_WORD * 1000L - (t - prev));
            prev = t;
        }
        return (int) (saved / 1000);
    }

    /**
     * Scores the recorded answers. New words are right answers to words the user had never
     * answered right before; repeated ones are the other right answers. The reputation is
     * repeated x 5 + new x 10 - wrong x 2 - unanswered x 1 + saved seconds.
     */
    private static void finish(Contest c, int savedTime, long when) {
        c.correct = 0;
        c.incorrect = 0;
        c.newWords = 0;
        for (Map.Entry<Integer, Integer> answer : c.answers.entrySet()) {
            if (answer.getValue() == 1) {
                c.correct++;
                if (c.user.known.add(answer.getKey())) {
                    c.newWords++;
                }
            } else {
                c.incorrect++;
            }
        }
        c.unanswered = c.lesson.words.size() - c.answers.size();
        c.savedTime = savedTime;
        int repeated = c.correct - c.newWords;
        c.reputation = repeated * 5 + c.newWords * 10 - c.incorrect * 2 - c.unanswered + savedTime;
        c.finished = true;
        c.finishedAt = when;
    }

    /**
     * The badge a finished contest earned: diamond for every word right with at least half the
     * time saved, gold for every word right, silver for 80 % right, bronze for 60 %, else none.
     */
    private static String badge(Contest c) {
        int n = c.lesson.words.size();
        if (c.correct == n && c.savedTime * 2 >= n * SECONDS_PER_WORD) {
            return "Diamond";
        } else if (c.correct == n) {
            return "Gold";
        } else if (c.correct * 10 >= n * 8) {
            return "Silver";
        } else if (c.correct * 10 >= n * 6) {
            return "Bronze";
        }
        return "";
    }

    private JsonObject contestJson(Contest c) {
        JsonObject o = new JsonObject();
        o.addProperty("ContestId", c.id);
        o.addProperty("NumOfCorrect", c.correct);
        o.addProperty("ReputationEffect", c.reputation);
        o.addProperty("NumOfIncorrect", c.incorrect);
        o.addProperty("NotAnsweredNum", c.unanswered);
        o.addProperty("NumOfTestingWords", c.lesson.words.size());
        o.addProperty("SavedTime", c.savedTime);
        o.addProperty("NewWords", c.newWords);
        o.addProperty("BookName", books.get(c.lesson.bookId).name);
        o.addProperty("StartTime", date(c.createdAt));
        return o;
    }

    private JsonObject userContests(User u) {
        List<Contest> list = new ArrayList<>();
        for (Contest c : contests.values()) {
            if (c.user == u && c.finished) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((Contest c) -> c.finishedAt).reversed());
        JsonArray a = new JsonArray();
        for (Contest c : list) {
            a.add(contestJson(c));
        }
        JsonObject o = new JsonObject();
        o.add("Contests", a);
        return o;
    }

    /**
     * answerType 1: right, 0: wrong, absent or 2: not answered. A contest holds one lesson's words
     * and the app asks for page 1 only, so that page holds them all.
     */
    private JsonObject contestAnswers(User caller, int contestId, Integer answerType, int page) {
        Contest c = contests.get(contestId);
        if (c == null) {
            throw new Fail(404, "The contest was not found");
        }
        int type = answerType == null ? 2 : answerType;
        List<JsonObject> list = new ArrayList<>();
        for (Word w : c.lesson.words) {
            Integer answer = c.answers.get(w.id);
            if (type == 2 ? answer == null : answer != null && answer == type) {
                JsonObject o = new JsonObject();
                o.addProperty("WordId", w.id);
                o.addProperty("IsCorrect", answer);
                o.add("Word", wordJson(w, null));
                list.add(o);
            }
        }
        JsonArray a = new JsonArray();
        if (page <= 1) {
            list.forEach(a::add);
        }
        JsonObject p = new JsonObject();
        p.addProperty("CurrentPage", Math.max(page, 1));
        p.addProperty("LastPage", 1);
        p.addProperty("Total", list.size());
        JsonObject o = new JsonObject();
        o.add("DetailAnswers", a);
        o.add("Pagination", p);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // learning

    private JsonElement learnCreate(User u, JsonObject body) {
        Learn l = new Learn();
        l.id = nextLearn++;
        l.user = u;
        l.lesson = lesson(intOf(body, "lessonId", 0));
        l.level = intOf(body, "contestType", 1);
        learns.put(l.id, l);
        return GSON.toJsonTree(l.id);
    }

    private Learn ownLearn(User u, int id) {
        Learn l = learns.get(id);
        if (l == null || l.user != u) {
            throw new Fail(404, "The learn session was not found");
        }
        return l;
    }

    /**
     * learnType 1: the words the user learned right, 2: those answered wrong, 3: those not
     * learned yet. The flash cards (quiz false) fix the session's words; the quiz (quiz true)
     * gives the same words with four choices each.
     */
    private JsonArray learnStart(User u, int learnId, int learnType, boolean quiz) {
        Learn l = ownLearn(u, learnId);
        if (l.words == null || l.learnType != learnType) {
            l.learnType = learnType;
            l.words = new ArrayList<>();
            for (Word w : l.lesson.words) {
                Integer status = u.learnStatus.get(w.id);
                if (learnType == 1 ? Integer.valueOf(1).equals(status)
                        : learnType == 2 ? Integer.valueOf(2).equals(status) : status == null) {
                    l.words.add(w);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Word w : l.words) {
            a.add(wordJson(w, quiz ? choices(w, l.lesson, l.level) : null));
        }
        return a;
    }

    private JsonObject learnFinish(User u, JsonObject body) {
        JsonArray answers = body.getAsJsonArray("answers");
        if (answers == null) {
            throw new Fail(400, "No answers");
        }
        for (JsonElement e : answers) {
            JsonObject answer = e.getAsJsonObject();
            Learn l = ownLearn(u, intOf(answer, "id", 0));
            Word w = words.get(intOf(answer, "wordId", 0));
            if (w == null || w.lessonId != l.lesson.id) {
                throw new Fail(400, "The word is not in this lesson");
            }
            int status = intOf(answer, "isCorrect", 0);
            if (status != 1 && status != 2) {
                throw new Fail(400, "isCorrect is 1 (right) or 2 (wrong)");
            }
            u.learnStatus.put(w.id, status);
        }
        return message("Your answers were saved");
    }

    // ---------------------------------------------------------------------------------------
    // users, profiles, rankings

    private static class Stats {
        int reputation;
        int diamond;
        int gold;
        int silver;
        int bronze;
        int tested;
        int correct;
        int incorrect;
        final Set<String> days = new HashSet<>();
        long lastPlayed;
    }

    private Stats stats(User u) {
        Stats s = new Stats();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Contest c : contests.values()) {
            if (c.user != u || !c.finished) {
                continue;
            }
            s.reputation += c.reputation;
            s.tested += c.lesson.words.size();
            s.correct += c.correct;
            s.incorrect += c.incorrect;
            s.days.add(day.format(new Date(c.finishedAt)));
            s.lastPlayed = Math.max(s.lastPlayed, c.finishedAt);
            switch (badge(c)) {
                case "Diamond":
                    s.diamond++;
                    break;
                case "Gold":
                    s.gold++;
                    break;
                case "Silver":
                    s.silver++;
                    break;
                case "Bronze":
                    s.bronze++;
                    break;
                default:
                    break;
            }
        }
        return s;
    }

    /** Users with a filled profile, best first: reputation, then the earlier counter. */
    private List<User> ranked() {
        List<User> list = new ArrayList<>();
        Map<User, Integer> rep = new HashMap<>();
        for (User u : users.values()) {
            if (u.filled) {
                list.add(u);
                rep.put(u, stats(u).reputation);
            }
        }
        list.sort((a, b) -> rep.get(a).equals(rep.get(b)) ? a.counter - b.counter : rep.get(b) - rep.get(a));
        return list;
    }

    private int rank(User u, int reputation) {
        int rank = 1;
        for (User other : ranked()) {
            int otherReputation = stats(other).reputation;
            if (other != u && (otherReputation > reputation || (otherReputation == reputation && other.counter < u.counter))) {
                rank++;
            }
        }
        return rank;
    }

    private JsonObject userJson(User u, boolean withProfile) {
        JsonObject o = new JsonObject();
        o.addProperty("Counter", u.counter);
        o.addProperty("FullName", u.fullName());
        o.addProperty("ProfileImage", pictureUrl(u.image));
        if (withProfile) {
            Stats s = stats(u);
            JsonObject p = new JsonObject();
            p.addProperty("TotalReputation", s.reputation);
            p.addProperty("DiamondBadges", s.diamond);
            p.addProperty("TotalGoldBadges", s.gold);
            p.addProperty("TotalSilverBadges", s.silver);
            p.addProperty("TotalBronzeBadges", s.bronze);
            p.addProperty("Rank", rank(u, s.reputation));
            p.addProperty("DaysPlayed", s.days.size());
            int answered = s.correct + s.incorrect;
            p.addProperty("Accuracy", (answered == 0 ? 0 : Math.round(s.correct * 100f / answered)) + "%");
            p.addProperty("WoW", u.known.size());
            p.addProperty("TestedWords", s.tested);
            p.addProperty("TotalIncorrect", s.incorrect);
            o.add("ContestProfile", p);
        }
        return o;
    }

    private boolean inFilter(User u, int filter) {
        if (filter == FILTER_STUDENTS) {
            return u.isStu;
        } else if (filter == FILTER_THIS_WEEK) {
            return stats(u).lastPlayed >= System.currentTimeMillis() - 7 * DAY_MS;
        }
        return true;
    }

    private JsonObject topUsers(int filter, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (User u : ranked()) {
            if (inFilter(u, filter)) {
                list.add(userJson(u, true));
            }
        }
        JsonObject o = new JsonObject();
        o.add("Users", page(list, page));
        o.add("Pagination", pagination(list.size(), page));
        return o;
    }

    private JsonArray topFilters() {
        String[] titles = {"Students", "All users", "Played this week"};
        JsonArray a = new JsonArray();
        for (int id = FILTER_STUDENTS; id <= FILTER_THIS_WEEK; id++) {
            int count = 0;
            for (User u : ranked()) {
                if (inFilter(u, id)) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.addProperty("Title", titles[id - 1]);
            o.addProperty("Count", count);
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------------------------------
    // stories

    private List<Story> recentStories() {
        List<Story> list = new ArrayList<>(stories.values());
        list.sort((a, b) -> a.createdAt == b.createdAt ? b.id - a.id : Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    private List<Story> popularStories() {
        List<Story> list = recentStories();
        // stable, so equal likes stay newest first
        list.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
        return list;
    }

    private JsonObject userStories(User u, int page) {
        List<Story> list = new ArrayList<>();
        for (Story s : recentStories()) {
            if (s.user == u) {
                list.add(s);
            }
        }
        return storyPage(null, list, page);
    }

    private JsonObject storyPage(User viewer, List<Story> list, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (Story s : list) {
            JsonObject o = storyJson(s, viewer);
            o.addProperty("Book", books.get(s.lesson.bookId).name);
            o.addProperty("Lesson", s.lesson.name + " - " + s.lesson.persianTitle);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Stories", page(items, page));
        o.add("Pagination", pagination(items.size(), page));
        return o;
    }

    private JsonObject storyJson(Story s, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s.id);
        o.addProperty("Title", s.title);
        o.addProperty("RewritedText", s.text);
        o.addProperty("UpVotes", s.likedBy.size());
        o.add("User", userJson(s.user, false));
        o.addProperty("StoryLiked", viewer != null && s.likedBy.contains(viewer.counter));
        o.addProperty("CreatedAt", date(s.createdAt));
        o.addProperty("Counter", s.user.counter);
        return o;
    }

    private Story story(int id) {
        Story s = stories.get(id);
        if (s == null) {
            throw new Fail(404, "The story was not found");
        }
        return s;
    }

    private JsonObject storyDetail(User viewer, int id) {
        Story s = story(id);
        JsonObject o = storyJson(s, viewer);
        o.addProperty("StoryImageKey", pictureUrl(s.image));
        o.addProperty("TeacherComment", s.teacherComment);
        List<Comment> list = new ArrayList<>(s.comments);
        list.sort((a, b) -> a.createdAt == b.createdAt ? b.id - a.id : Long.compare(b.createdAt, a.createdAt));
        JsonArray a = new JsonArray();
        for (Comment c : list) {
            JsonObject co = new JsonObject();
            co.addProperty("Id", c.id);
            co.addProperty("Comment", c.text);
            co.addProperty("Name", c.user.fullName());
            co.addProperty("UpVotes", c.likedBy.size());
            co.addProperty("CreatedAt", date(c.createdAt));
            a.add(co);
        }
        o.add("Comments", a);
        return o;
    }

    private JsonObject likeStory(User u, int id) {
        Story s = story(id);
        s.likedBy.add(u.counter);
        JsonObject o = new JsonObject();
        o.addProperty("UpVotes", s.likedBy.size());
        return o;
    }

    private JsonObject likeComment(User u, int id) {
        Comment c = comments.get(id);
        if (c == null) {
            throw new Fail(404, "The comment was not found");
        }
        c.likedBy.add(u.counter);
        JsonObject o = new JsonObject();
        o.addProperty("UpVotes", c.likedBy.size());
        return o;
    }

    private JsonObject sendComment(User u, JsonObject body) {
        Story s = story(intOf(body, "storyId", 0));
        Comment c = new Comment();
        c.id = nextComment++;
        c.user = u;
        c.text = str(body, "comment");
        c.createdAt = System.currentTimeMillis();
        s.comments.add(c);
        comments.put(c.id, c);
        return message("Your comment was sent");
    }

    private Reply writeStory(User u, Map<String, String> parts) {
        String title = parts.get("title");
        String content = parts.get("storyContent");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            return new Reply(400, message("The title and the story are required"));
        }
        Lesson l = lesson(Integer.parseInt(parts.get("lessonId").trim()));
        int subject = Integer.parseInt(parts.get("subjectId").trim());
        boolean known = false;
        for (JsonElement e : storySubjects) {
            known |= e.getAsJsonObject().get("Id").getAsInt() == subject;
        }
        if (!known) {
            throw new Fail(404, "The subject was not found");
        }
        Story s = new Story();
        s.id = nextStory++;
        s.user = u;
        s.lesson = l;
        s.subjectId = subject;
        s.title = title.trim();
        s.text = content.trim();
        String count = parts.get("wordsCount");
        s.wordsCount = count == null ? 0 : Integer.parseInt(count.trim());
        s.createdAt = System.currentTimeMillis();
        stories.put(s.id, s);
        return ok(message("Your story was sent"));
    }

    /**
     * The parts of a multipart/form-data body by name. A part sent as application/json (a
     * Gson-converted String) is read as the JSON value.
     */
    private static Map<String, String> multipart(Req r) {
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher m = r.contentType == null ? null
                : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (m == null || !r.contentType.startsWith("multipart/form-data") || !m.find()) {
            throw new Fail(400, "A multipart/form-data body is required");
        }
        // ISO-8859-1 keeps every byte as one char, so the parts can be cut as text
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.toLowerCase().contains("content-type: application/json")) {
                JsonElement e = GSON.fromJson(value, JsonElement.class);
                value = e == null || e.isJsonNull() ? null : e.getAsString();
            }
            parts.put(name.group(1), value);
        }
        return parts;
    }

    // ---------------------------------------------------------------------------------------
    // paging, dates

    private static JsonArray page(List<JsonObject> items, int page) {
        JsonArray a = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < items.size() && i < from + PAGE_SIZE; i++) {
            a.add(items.get(i));
        }
        return a;
    }

    private static JsonObject pagination(int total, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("CurrentPage", Math.max(page, 1));
        o.addProperty("LastPage", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("Total", total);
        return o;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
