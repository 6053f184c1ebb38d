/*
 * Declares the HTTP endpoints as a Retrofit service interface. Each method returns a Call that the
 * caller must enqueue or execute. Paths are relative and resolved against the Retrofit base URL.
 * Most calls carry the user token as a raw Authorization header string that the caller supplies;
 * the ranking, filter, metadata, story-listing, update-check and login calls send none. Body and
 * query values are converted by the converters registered on the Retrofit instance.
 */
package com.lansaVo.wowApplication.api;

import com.lansaVo.wowApplication.pojo.Answer;
import com.lansaVo.wowApplication.pojo.BookModel;
import com.lansaVo.wowApplication.pojo.ChangePassModel;
import com.lansaVo.wowApplication.pojo.CityArea;
import com.lansaVo.wowApplication.pojo.CommentModel;
import com.lansaVo.wowApplication.pojo.ContestModel;
import com.lansaVo.wowApplication.pojo.Contests;
import com.lansaVo.wowApplication.pojo.CreateLessonModel;
import com.lansaVo.wowApplication.pojo.DetailAnswersModel;
import com.lansaVo.wowApplication.pojo.DetailUserModel;
import com.lansaVo.wowApplication.pojo.GroupEducationalModel;
import com.lansaVo.wowApplication.pojo.KanoonLoginModel;
import com.lansaVo.wowApplication.pojo.LearnAnswersModel;
import com.lansaVo.wowApplication.pojo.LessonModel;
import com.lansaVo.wowApplication.pojo.ReqLoginMobileModel;
import com.lansaVo.wowApplication.pojo.ReqVerifyCodeModel;
import com.lansaVo.wowApplication.pojo.ResLikeModel;
import com.lansaVo.wowApplication.pojo.ResLoginMobileModel;
import com.lansaVo.wowApplication.pojo.ResVerifyCodeModel;
import com.lansaVo.wowApplication.pojo.StateModel;
import com.lansaVo.wowApplication.pojo.StoryDetailModel;
import com.lansaVo.wowApplication.pojo.StoryListModel;
import com.lansaVo.wowApplication.pojo.StorySubjectModel;
import com.lansaVo.wowApplication.pojo.TokenPushModel;
import com.lansaVo.wowApplication.pojo.TopUserFilterModel;
import com.lansaVo.wowApplication.pojo.TopUserModel;
import com.lansaVo.wowApplication.pojo.UpdatedAppModele;
import com.lansaVo.wowApplication.pojo.User;
import com.lansaVo.wowApplication.pojo.Word;
import com.lansaVo.wowApplication.pojo.WordLessonModel;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEndpointInterface {
    /**
     * The deviceID query tells the server which device is logging out. The reply is a raw
     * ResponseBody, not a converted model.
     */
    @GET("auth/logout")
    Call<ResponseBody> logout(@Header("Authorization") String token,
                              @Query("deviceID") String deviceID);

    /**
     * counter is a boxed Integer, so passing null makes Retrofit leave the query parameter out
     * entirely.
     */
    @GET("users/profile")
    Call<User> profileData(@Header("Authorization") String token,
                           @Query("counter") Integer counter);

    /**
     * This is a paged ranking sent without a token. Both filterType and page are primitives and
     * are therefore always present in the query.
     */
    @GET("users/top")
    Call<TopUserModel> topUser(@Query("filterType") int filterType,
                               @Query("page") int page);

    @GET("users/filter")
    Call<List<TopUserFilterModel>> topUserFilter();

    @GET("users/detail")
    Call<DetailUserModel> detailData(@Header("Authorization") String token);

    /**
     * As with profileData, a null counter drops the query parameter.
     */
    @GET("users/contests")
    Call<Contests> contestData(@Header("Authorization") String token,
                               @Query("counter") Integer counter);

    /**
     * answerType may be null and is then omitted, while contestId and page are always sent. The
     * token identifies whose answers are listed.
     */
    @GET("users/contestAnswers")
    Call<DetailAnswersModel> detailAnsByContestId(@Header("Authorization") String token,
                                                  @Query("contestId") int contestId,
                                                  @Query("answerType") Integer answerType,
                                                  @Query("page") int page);

    /**
     * Sends one Answer as a JSON body via PATCH. Only the status and raw body come back.
     */
    @PATCH("contests/answer")
    Call<ResponseBody> contestAnswer(@Header("Authorization") String token,
                                     @Body Answer answer);

    /**
     * This POST carries no body; the contest to finish is passed as a query parameter.
     */
    @POST("contests/finish")
    Call<ContestModel> contestFinish(@Header("Authorization") String token,
                                     @Query("contestId") int contestId);

    /**
     * Returns the word list for the contest. isPremium is an int sent as a query value rather than
     * a boolean.
     */
    @GET("contests/start")
    Call<List<Word>> contestStart(@Header("Authorization") String token,
                                  @Query("contestId") int contestId,
                                  @Query("isPremium") int isPremium);

    @GET("educational-groups")
    Call<GroupEducationalModel> educationalGroupCodes();

    @GET("states")
    Call<List<StateModel>> states();

    @GET("city-areas")
    Call<List<CityArea>> cityAreas();

    /**
     * Takes the same DetailUserModel that detailData returns, so a profile can be read, modified
     * and sent back.
     */
    @PATCH("users/edit")
    Call<ResponseBody> editProfile(@Header("Authorization") String token,
                                   @Body DetailUserModel detailRegisterModel);


    /**
     * contestType filters the books, and the result fills book spinners such as the story book
     * list.
     */
    @GET("books")
    Call<List<BookModel>> bookData(@Header("Authorization") String token,
                                   @Query("contestType") int contestType);

    @GET("stories/user-stories")
    Call<StoryListModel> userStoryData(@Query("counter") int counter,
                                       @Query("page") int page);

    @Multipart
    @POST("stories")
    Call<ResponseBody> writeStory(@Header("Authorization") String token,
                                  @Part("title") String title,
                                  @Part("storyContent") String storyContent,
                                  @Part("wordsCount") int wordsCount,
                                  @Part("lessonId") int lessonId,
                                  @Part("subjectId") int subjectId,
                                  @Part("fromApp") int fromApp);

    /**
     * The part name embeds a filename parameter into the Content-Disposition header. The server
     * thus sees a file field named userImage with the filename wowUser. The content type comes
     * from the RequestBody the caller builds.
     */
    @Multipart
    @POST("users/upload-userImage")
    Call<ResponseBody> uploadProfileImage(@Header("Authorization") String token,
                                          @Part("userImage\"; filename=\"wowUser\" ") RequestBody file);

    @GET("stories/story-subjects")
    Call<List<StorySubjectModel>> storySubjects();

    /**
     * Lists the words for one lesson. It takes no token and returns WordLessonModel items.
     */
    @GET("stories/story-words")
    Call<List<WordLessonModel>> storyWords(
            @Query("lessonId") int lessonId);

    /**
     * Returns the lessons of a book for story writing. The contests and learns paths below return
     * the same model type under other routes.
     */
    @GET("stories/subject-lessons")
    Call<List<LessonModel>> subjectLessons(
            @Query("bookId") int bookId);

    @GET("stories/recent")
    Call<StoryListModel> getRecentStory(@Header("Authorization") String token,
                                        @Query("page") int page);

    @GET("stories/popular")
    Call<StoryListModel> getPopularStory(@Header("Authorization") String token,
                                         @Query("page") int page);

    /**
     * The id fills the placeholder inside a single path segment, e.g. id 42 requests
     * stories/id=42.
     */
    @GET("stories/id={id}")
    Call<StoryDetailModel> storyDetail(@Header("Authorization") String token,
                                       @Path("id") int id);

    /**
     * The comment id goes as a query on PATCH with no body. The reply is parsed into ResLikeModel,
     * as it is for likeStory.
     */
    @PATCH("stories/like-comment")
    Call<ResLikeModel> likeCommentStory(@Header("Authorization") String token,
                                        @Query("commentId") int commentId);

    @PATCH("stories/like")
    Call<ResLikeModel> likeStory(@Header("Authorization") String token,
                                 @Query("storyId") int storyId);

    /**
     * Posts a CommentModel as a JSON body. Only the status and raw body come back.
     */
    @POST("stories/send-comment")
    Call<ResponseBody> sendComment(@Header("Authorization") String token,
                                   @Body CommentModel commentModel);

    @GET("learns/lessons")
    Call<List<LessonModel>> learnLessonByBookId(@Header("Authorization") String token,
                                                @Query("bookId") int bookId);

    /**
     * Query parameters are matched by their annotation names, so the argument order differing from
     * LearnTest does not change the request.
     */
    @GET("learns/start")
    Call<List<Word>> LearnStart(@Header("Authorization") String token,
                                @Query("learnType") int learnType,
                                @Query("learnId") int learnId);

    @GET("learns/contest/start")
    Call<List<Word>> LearnTest(@Header("Authorization") String token,
                               @Query("learnId") int learnId,
                               @Query("learnType") int learnType);

    @POST("users/change-password")
    Call<ResponseBody> changePass(@Header("Authorization") String token,
                                  @Body ChangePassModel changePassModel);

    /**
     * The response body is converted to a single Integer instead of a model. LearnCreate below
     * works the same way.
     */
    @POST("contests/create")
    Call<Integer> ContestCreate(@Header("Authorization") String token,
                                @Body CreateLessonModel createLessonModel);

    @GET("contests/lessons")
    Call<List<LessonModel>> testLessonByBookId(@Header("Authorization") String token,
                                               @Query("bookId") int bookId);

    /**
     * Sends the collected learn answers as a body via PATCH.
     */
    @PATCH("learns/finish")
    Call<ResponseBody> LearnFinish(@Header("Authorization") String token,
                                   @Body LearnAnswersModel learnAnswersModel);

    @POST("learns/create")
    Call<Integer> LearnCreate(@Header("Authorization") String token,
                              @Body CreateLessonModel createLessonModel);

    /**
     * Sent without a token. The app's numeric version goes as a query value, and the reply tells
     * whether an update exists.
     */
    @GET("has-update")
    Call<UpdatedAppModele> updated(@Query("version") int version);

    /**
     * Registers a push token with POST. updateNotif sends the same TokenPushModel with PATCH to
     * change it.
     */
    @POST("push/add")
    Call<ResponseBody> sendRegistrationTokenPush(@Header("Authorization") String token,
                                                 @Body TokenPushModel tokenPushModel);

    @PATCH("push/update")
    Call<ResponseBody> updateNotif(@Header("Authorization") String token,
                                   @Body TokenPushModel tokenPushModel);

    /**
     * Needs both the token header and the code in the body, unlike the two login calls, which send
     * no header.
     */
    @PATCH("auth/verify-mobile")
    Call<ResVerifyCodeModel> verifyMobile(@Header("Authorization") String token, @Body ReqVerifyCodeModel req);

    @POST("auth/login")
    Call<ResLoginMobileModel> loginWow(@Body ReqLoginMobileModel req);

    /**
     * Reuses DetailUserModel as the registration body and sends it via PATCH with a token, the
     * same shape as editProfile.
     */
    @PATCH("auth/register")
    Call<ResponseBody> register(@Header("Authorization") String token, @Body DetailUserModel req);


    /**
     * This second login route takes a KanoonLoginModel. It returns the same ResLoginMobileModel as
     * loginWow, so callers can handle both replies alike.
     */
    @POST("auth/login-kanooniha")
    Call<ResLoginMobileModel> loginKanoon(@Body KanoonLoginModel req);

}
