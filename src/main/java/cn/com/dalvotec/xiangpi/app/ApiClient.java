package cn.com.dalvotec.xiangpi.app;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import cn.com.dalvotec.xiangpi.bean.AdvanceListBean;
import cn.com.dalvotec.xiangpi.bean.AreaListBean;
import cn.com.dalvotec.xiangpi.bean.ArticleBean;
import cn.com.dalvotec.xiangpi.bean.AvatarBean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.BindStuInfoBean;
import cn.com.dalvotec.xiangpi.bean.BookBean;
import cn.com.dalvotec.xiangpi.bean.CardBindBean;
import cn.com.dalvotec.xiangpi.bean.ChampionListBean;
import cn.com.dalvotec.xiangpi.bean.CollectionListBean;
import cn.com.dalvotec.xiangpi.bean.DelHomeWorkAnswerBean;
import cn.com.dalvotec.xiangpi.bean.DiscoveryBean;
import cn.com.dalvotec.xiangpi.bean.ErrorTestListBean;
import cn.com.dalvotec.xiangpi.bean.ExamDSFBean;
import cn.com.dalvotec.xiangpi.bean.ExamGroupSummaryListBean;
import cn.com.dalvotec.xiangpi.bean.ExamJBLBean;
import cn.com.dalvotec.xiangpi.bean.ExamJZLBean;
import cn.com.dalvotec.xiangpi.bean.ExamSFListBean;
import cn.com.dalvotec.xiangpi.bean.ExamTestListBean;
import cn.com.dalvotec.xiangpi.bean.FirstLessonListBean;
import cn.com.dalvotec.xiangpi.bean.GetClassInfoBean;
import cn.com.dalvotec.xiangpi.bean.GoodStuAnswerBean;
import cn.com.dalvotec.xiangpi.bean.GroupLevelBean;
import cn.com.dalvotec.xiangpi.bean.HomeWorkUploadBean;
import cn.com.dalvotec.xiangpi.bean.KnowledgeCardListBean;
import cn.com.dalvotec.xiangpi.bean.KnowledgeListBean;
import cn.com.dalvotec.xiangpi.bean.LoginBean;
import cn.com.dalvotec.xiangpi.bean.MainRecommendListBean;
import cn.com.dalvotec.xiangpi.bean.MedicalListBean;
import cn.com.dalvotec.xiangpi.bean.MedicalResultBean;
import cn.com.dalvotec.xiangpi.bean.NewTestInfoBean;
import cn.com.dalvotec.xiangpi.bean.NewTestListBean;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.RecognizeBean;
import cn.com.dalvotec.xiangpi.bean.RecognizeTestBean;
import cn.com.dalvotec.xiangpi.bean.RegisterBean;
import cn.com.dalvotec.xiangpi.bean.ReportResponseBean;
import cn.com.dalvotec.xiangpi.bean.ResourcesBean;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;
import cn.com.dalvotec.xiangpi.bean.ScoreSchoolListBean;
import cn.com.dalvotec.xiangpi.bean.SearchRecordListBean;
import cn.com.dalvotec.xiangpi.bean.SubjectListBean;
import cn.com.dalvotec.xiangpi.bean.TestABean;
import cn.com.dalvotec.xiangpi.bean.TestBBean;
import cn.com.dalvotec.xiangpi.bean.TestCBean;
import cn.com.dalvotec.xiangpi.bean.TestDBean;
import cn.com.dalvotec.xiangpi.bean.TestEBean;
import cn.com.dalvotec.xiangpi.bean.TestNBean;
import cn.com.dalvotec.xiangpi.bean.TestXBean;
import cn.com.dalvotec.xiangpi.bean.TextSearchBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreListBean;
import cn.com.dalvotec.xiangpi.bean.UpScoreSubListBean;
import cn.com.dalvotec.xiangpi.bean.UpdateBean;
import cn.com.dalvotec.xiangpi.bean.VersionListBean;
import cn.com.dalvotec.xiangpi.bean.VideoListBean;
import cn.com.dalvotec.xiangpi.bean.VipTypeDescBean;
import cn.com.dalvotec.xiangpi.bean.WorkCountBean;
import cn.com.dalvotec.xiangpi.bean.WorkListBean;
import cn.com.dalvotec.xiangpi.bean.WorkMonthListBean;
import cn.com.dalvotec.xiangpi.bean.WorkResponseBean;
import cn.com.dalvotec.xiangpi.bean.WorkTestListBean;
import cn.com.dalvotec.xiangpi.bean.WxPayCreateOrderBean;
import cn.com.dalvotec.xiangpi.bean.ZYKEditionBean;
import cn.com.dalvotec.xiangpi.bean.ZYKResourcesBean;
import cn.com.dalvotec.xiangpi.bean.ZYKSubjectBean;

/**
 * Blocking client of the app's server. Call it off the main thread; every method answers null when
 * the call fails (I/O error, HTTP status other than 200, JSON that does not parse) and never throws.
 * <p>
 * Wire: method {@code m} sends {@code POST AppConfig.serverUrl + "api/m"}, body
 * {@code application/x-www-form-urlencoded; charset=UTF-8} with one field per argument (value
 * {@code String.valueOf(arg)}, so a null argument goes as "null"), and the headers {@code X-User-Id}
 * and {@code X-Token} from AppPrefs when the app holds a token (after login or register). A file
 * argument (a local path) goes as its file name in the path's own field plus the field
 * {@code file}: the file's bytes, Base64 without line breaks. The answer is HTTP 200 with the JSON
 * of the bean named below (keys as the bean declares them); "text" means the body is handed to the
 * caller as it is; "ignored" means any 200.
 * A {@code List<BaseTestBean>} is a JSON array of questions with field-name keys; each becomes the
 * subclass its "internalType" names (A, B, C, D, E; any other single letter or none: N; two or more
 * letters: X, whose childTestList is read the same way except that two or more letters give N).
 * <pre>
 * method                  form fields                                                    answer
 * addArticleView          articleId                                                      ignored
 * addCollection           objId, collectType                                             BaseBean
 * addFavorite             questionObjId, collectType                                     BaseBean
 * addVideoCollection      parentId, videoId                                              BaseBean
 * addWrongTest            tid                                                            ignored
 * bindCard                cardNo, cardPassword                                           CardBindBean
 * bindPhone               phone, account, smsCode                                        BaseBean
 * bindStudentId           stuId, userName                                                BaseBean
 * cancelCollectVideo      groupId, videoId                                               BaseBean
 * checkPhoneExists        phone                                                          BaseBean
 * checkVip                -                                                              BaseBean
 * clearRecognizeTest      type, pushClientId                                             BaseBean
 * clearRecognizeTestById  recordId, pushClientId                                         BaseBean
 * collectVideo            groupId, videoId                                               BaseBean
 * createAliPayOrder       payType, productType                                           text
 * createWxPayOrder        payType, productType                                           WxPayCreateOrderBean
 * deleteClass             -                                                              BaseBean
 * deleteCollect           type                                                           BaseBean
 * deleteErrorTests        mode, errorId, testId, pushClientId                            BaseBean
 * deleteFavorite          questionObjId, collectType                                     BaseBean
 * deleteFavoriteById      collectionRowId                                                BaseBean
 * deleteHomeWorkAnswer    homeworkObjectId, imageIndex                                   DelHomeWorkAnswerBean
 * enqueueRecognize        pushClientId, localImagePath, file                             RecognizeBean
 * feedBack                feedBackJson                                                   BaseBean
 * getAppUpdate            zero                                                           UpdateBean
 * getArea                 areaCode                                                       AreaListBean
 * getAreasByParentId      parentAreaId                                                   AreaListBean
 * getArticle              articleId                                                      ArticleBean
 * getArticles             page, pageSize, typeId                                         List&lt;DiscoveryBean&gt;
 * getBindingStuId         rsaEncrypted                                                   BindStuInfoBean
 * getBookChapterDetail    eduLevel, subjectId, editionId                                 List&lt;ZYKEditionBean&gt;
 * getBookChapters         eduLevel, parentId                                             List&lt;ZYKEditionBean&gt;
 * getCatalog              subjectId, one                                                 BookBean
 * getChampionVideos       -                                                              ChampionListBean
 * getChapterChildList     parentNodeId                                                   VersionListBean
 * getChapterTests         chapterId, count, eduLevel, subjectId, masterScoreX10          List&lt;BaseTestBean&gt;
 * getChapterTree          nodeId                                                         MedicalListBean
 * getClassInfo            -                                                              GetClassInfoBean
 * getCourseList           page, pageSize, subjectId                                      AdvanceListBean
 * getCourseTests          courseId, eduLevel, subjectId                                  List&lt;BaseTestBean&gt;
 * getCoursesChildList     parentId                                                       AdvanceListBean
 * getEditionList          subjectId, eduLevel                                            VersionListBean
 * getErrorTests           page, pageSize, category                                       ErrorTestListBean
 * getExamDSF              examId, subjectName                                            ExamDSFBean
 * getExamGroupBeatRate    stuId                                                          ExamJBLBean
 * getExamGroupLevel       examGroupId                                                    GroupLevelBean
 * getExamJZL              examId, subjectName                                            ExamJZLBean
 * getExamPointDescription scoreId                                                        KnowledgeCardListBean
 * getExamPointsBySubject  eduLevel, subjectId, subjectCode                               UpScoreListBean
 * getExamTests            userId, token, sysCode, userType, testType, userName, examId,  ExamTestListBean
 *                         page, pageSize
 * getExamSF               examId, subjectName                                            ExamSFListBean
 * getExamTree             eduLevel, subjectId, isArtsMathNode, flag                      MedicalListBean
 * getExitsByTaskId        taskId, taskKey                                                text
 * getFavoriteList         page, pageSize, type                                           CollectionListBean
 * getFirstLessons         subjectId                                                      FirstLessonListBean
 * getGoodStuAnswer        examId, questionId                                             GoodStuAnswerBean
 * getHomeWorkDetail       homeworkObjectId                                               WorkTestListBean
 * getHomeWorkMonth        subjectId                                                      WorkMonthListBean
 * getHomeWorkReport       homeworkObjectId                                               WorkResponseBean
 * getHomeWorks            page, pageSize, month, subjectId                               WorkListBean
 * getIncompleteWorkCount  -                                                              WorkCountBean
 * getKnowPointChildNodes  subjectId, eduLevel, parentId                                  KnowledgeListBean
 * getKnowPointParentNodes subjectId, eduLevel                                            KnowledgeListBean
 * getKnowledgeTests       knowledgeId, count, subjectId, eduLevel                        List&lt;BaseTestBean&gt;
 * getMedicalTests         eduLevel, subjectId, medicalIdsCsv, flag                       text
 * getNewPaper             page, pageSize, eduLevel, keyword, subjectId                   NewTestListBean
 * getNewTestInfo          newTestId                                                      NewTestInfoBean&lt;BaseTestBean&gt;
 * getPointTests           pointId                                                        List&lt;BaseTestBean&gt;
 * getProfile              -                                                              ProfileBean
 * getRecognizeTestByTest  searchRecordId, fileId                                         RecognizeTestBean
 * getRecognizeTestResult  taskId, taskKey                                                RecognizeTestBean
 * getRecommend            kind                                                           MainRecommendListBean
 * getRecommendArticles    count                                                          List&lt;DiscoveryBean&gt;
 * getResourceContent      eduLevel, resourceId                                           ResourcesBean
 * getResourceFilePath     eduLevel, resourceId                                           text
 * getResourcesByChapter   eduLevel, subjectId, chapterId, page, pageSize, type           List&lt;ZYKResourcesBean&gt;
 * getScoreErrorTests      -                                                              ScoreErrorTestBean
 * getSchools              eduLevel, provinceId, cityId, countyId                         ScoreSchoolListBean
 * getStuTotalScores       userId, token, page, pageSize                                  ExamGroupSummaryListBean
 * getSubjects             eduLevel                                                       UpScoreSubListBean
 * getSubjectsByEduLevel   eduLevel                                                       SubjectListBean
 * getTakePicList          page, pageSize, pushClientId, type                             SearchRecordListBean
 * getTestInfo             homeworkObjectId, orderId                                      List&lt;BaseTestBean&gt;
 * getTestObjTests         testObjId                                                      text
 * getUpScoreTests         scoreId, count, eduLevel, subjectId, scoreType                 text
 * getVideoIsView          -                                                              BaseBean
 * getVideoList            objId                                                          VideoListBean
 * getVipTypeDesc          -                                                              VipTypeDescBean
 * getWorkTestList         homeworkObjectId                                               WorkTestListBean
 * getWorkTests            homeworkObjectId                                               List&lt;BaseTestBean&gt;
 * getZykEditions          eduLevel, subjectId                                            List&lt;ZYKEditionBean&gt;
 * getZykSubjects          eduLevel                                                       List&lt;ZYKSubjectBean&gt;
 * locateUser              areaCode                                                       BaseBean
 * loginByAccount          account, md5Password, zero, pushClientId                       LoginBean
 * loginByCardPhone        phone, account, smsCode, zero, pushClientId                    LoginBean
 * loginByEmail            email, md5Password, zero, pushClientId                         LoginBean
 * loginByIdCard           idCardNo, md5Password, zero, pushClientId                      LoginBean
 * loginByPhone            phone, md5Password, zero, pushClientId                         LoginBean
 * queryPayStatus          outTradeNo                                                     text
 * recordVideoPlay         objId, videoId                                                 ignored
 * registerByPhone         phone, md5Password, one, pushClientId, zero, smsCode           RegisterBean
 * removeCollection        objId, collectType                                             BaseBean
 * removeVideoCollection   parentId, videoId                                              BaseBean
 * reportVideoPlay         -                                                              ignored
 * requestVerifyCode       phone                                                          BaseBean
 * resetPassword           smsCode, phone, md5NewPassword                                 BaseBean
 * searchTestText          keyword, content, page                                         TextSearchBean
 * submitAnswers           userAnswerJson                                                 BaseBean
 * submitHomeWork          homeworkObjectId                                               DelHomeWorkAnswerBean
 * submitMedicalResult     medicalCode, tjType, userAnswerJson                            MedicalResultBean
 * submitPracticeResult    upScoreCode, scoreType, userAnswerJson                         MedicalResultBean
 * submitTestReport        reportRequestJson                                              ReportResponseBean
 * submitWork              userAnswerJson                                                 BaseBean
 * updateEduAndGrade       eduLevel, grade                                                BaseBean
 * updateGender            gender                                                         BaseBean
 * updateNickName          nickName                                                       BaseBean
 * updateRealName          realName                                                       BaseBean
 * updateRecIndexViewCount recommendId                                                    ignored
 * updateSchoolId          schoolId                                                       BaseBean
 * uploadAvatar            localImagePath, file                                           AvatarBean
 * uploadHomeWorkAnswer    homeworkObjectId, localImagePath, file                         HomeWorkUploadBean
 * verifyPassword          oldPassword, newPassword                                       BaseBean
 * verifySmCode            phone, smsCode, zero, pushClientId                             LoginBean
 * </pre>
 * getStuTotalScores and getExamTests are the calls of service.DataService, which passes the user id
 * and token of its auth object. parseTestList and fromJson only parse text and send nothing.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();
    /** Reads questions at the top level of a list (two or more letters: TestXBean). */
    private static final Gson GSON = questionGson(false);
    /** Reads the child questions of a TestXBean (two or more letters: TestNBean). */
    private static final Gson CHILD_GSON = questionGson(true);

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Gson's fromJson, null when the text does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Turns a JSON array of questions into the question subclasses; null when it does not parse. */
    public List<BaseTestBean> parseTestList(String json) {
        try {
            return GSON.fromJson(json, listOf(BaseTestBean.class));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void addArticleView(int articleId) { text("addArticleView", "articleId", articleId); }
    public BaseBean addCollection(String objId, int collectType) { return post("addCollection", BaseBean.class, "objId", objId, "collectType", collectType); }
    public BaseBean addFavorite(String questionObjId, int collectType) { return post("addFavorite", BaseBean.class, "questionObjId", questionObjId, "collectType", collectType); }
    public BaseBean addVideoCollection(String parentId, String videoId) { return post("addVideoCollection", BaseBean.class, "parentId", parentId, "videoId", videoId); }
    public void addWrongTest(int tid) { text("addWrongTest", "tid", tid); }
    public CardBindBean bindCard(String cardNo, String cardPassword) { return post("bindCard", CardBindBean.class, "cardNo", cardNo, "cardPassword", cardPassword); }
    public BaseBean bindPhone(String phone, String account, String smsCode) { return post("bindPhone", BaseBean.class, "phone", phone, "account", account, "smsCode", smsCode); }
    public BaseBean bindStudentId(int stuId, String userName) { return post("bindStudentId", BaseBean.class, "stuId", stuId, "userName", userName); }
    public BaseBean cancelCollectVideo(String groupId, String videoId) { return post("cancelCollectVideo", BaseBean.class, "groupId", groupId, "videoId", videoId); }
    public BaseBean checkPhoneExists(String phone) { return post("checkPhoneExists", BaseBean.class, "phone", phone); }
    public BaseBean checkVip() { return post("checkVip", BaseBean.class); }
    public BaseBean clearRecognizeTest(int type, String pushClientId) { return post("clearRecognizeTest", BaseBean.class, "type", type, "pushClientId", pushClientId); }
    public BaseBean clearRecognizeTestById(int recordId, String pushClientId) { return post("clearRecognizeTestById", BaseBean.class, "recordId", recordId, "pushClientId", pushClientId); }
    public BaseBean collectVideo(String groupId, String videoId) { return post("collectVideo", BaseBean.class, "groupId", groupId, "videoId", videoId); }
    public String createAliPayOrder(int payType, int productType) { return text("createAliPayOrder", "payType", payType, "productType", productType); }
    public WxPayCreateOrderBean createWxPayOrder(int payType, int productType) { return post("createWxPayOrder", WxPayCreateOrderBean.class, "payType", payType, "productType", productType); }
    public BaseBean deleteClass() { return post("deleteClass", BaseBean.class); }
    public BaseBean deleteCollect(int type) { return post("deleteCollect", BaseBean.class, "type", type); }
    public BaseBean deleteErrorTests(int mode, String errorId, String testId, String pushClientId) { return post("deleteErrorTests", BaseBean.class, "mode", mode, "errorId", errorId, "testId", testId, "pushClientId", pushClientId); }
    public BaseBean deleteFavorite(String questionObjId, int collectType) { return post("deleteFavorite", BaseBean.class, "questionObjId", questionObjId, "collectType", collectType); }
    public BaseBean deleteFavoriteById(int collectionRowId) { return post("deleteFavoriteById", BaseBean.class, "collectionRowId", collectionRowId); }
    public DelHomeWorkAnswerBean deleteHomeWorkAnswer(String homeworkObjectId, int imageIndex) { return post("deleteHomeWorkAnswer", DelHomeWorkAnswerBean.class, "homeworkObjectId", homeworkObjectId, "imageIndex", imageIndex); }
    public RecognizeBean enqueueRecognize(String pushClientId, String localImagePath) { return post("enqueueRecognize", RecognizeBean.class, "pushClientId", pushClientId, "localImagePath", file(localImagePath).getName(), "file", file(localImagePath)); }
    public BaseBean feedBack(String feedBackJson) { return post("feedBack", BaseBean.class, "feedBackJson", feedBackJson); }
    public UpdateBean getAppUpdate(int zero) { return post("getAppUpdate", UpdateBean.class, "zero", zero); }
    public AreaListBean getArea(String areaCode) { return post("getArea", AreaListBean.class, "areaCode", areaCode); }
    public AreaListBean getAreasByParentId(int parentAreaId) { return post("getAreasByParentId", AreaListBean.class, "parentAreaId", parentAreaId); }
    public ArticleBean getArticle(int articleId) { return post("getArticle", ArticleBean.class, "articleId", articleId); }
    public List<DiscoveryBean> getArticles(int page, int pageSize, int typeId) { return post("getArticles", listOf(DiscoveryBean.class), "page", page, "pageSize", pageSize, "typeId", typeId); }
    public BindStuInfoBean getBindingStuId(String rsaEncrypted) { return post("getBindingStuId", BindStuInfoBean.class, "rsaEncrypted", rsaEncrypted); }
    public List<ZYKEditionBean> getBookChapterDetail(int eduLevel, int subjectId, int editionId) { return post("getBookChapterDetail", listOf(ZYKEditionBean.class), "eduLevel", eduLevel, "subjectId", subjectId, "editionId", editionId); }
    public List<ZYKEditionBean> getBookChapters(int eduLevel, int parentId) { return post("getBookChapters", listOf(ZYKEditionBean.class), "eduLevel", eduLevel, "parentId", parentId); }
    public BookBean getCatalog(int subjectId, int one) { return post("getCatalog", BookBean.class, "subjectId", subjectId, "one", one); }
    public ChampionListBean getChampionVideos() { return post("getChampionVideos", ChampionListBean.class); }
    public VersionListBean getChapterChildList(int parentNodeId) { return post("getChapterChildList", VersionListBean.class, "parentNodeId", parentNodeId); }
    public List<BaseTestBean> getChapterTests(int chapterId, int count, int eduLevel, int subjectId, int masterScoreX10) { return post("getChapterTests", listOf(BaseTestBean.class), "chapterId", chapterId, "count", count, "eduLevel", eduLevel, "subjectId", subjectId, "masterScoreX10", masterScoreX10); }
    public MedicalListBean getChapterTree(int nodeId) { return post("getChapterTree", MedicalListBean.class, "nodeId", nodeId); }
    public GetClassInfoBean getClassInfo() { return post("getClassInfo", GetClassInfoBean.class); }
    public AdvanceListBean getCourseList(int page, int pageSize, int subjectId) { return post("getCourseList", AdvanceListBean.class, "page", page, "pageSize", pageSize, "subjectId", subjectId); }
    public List<BaseTestBean> getCourseTests(int courseId, int eduLevel, int subjectId) { return post("getCourseTests", listOf(BaseTestBean.class), "courseId", courseId, "eduLevel", eduLevel, "subjectId", subjectId); }
    public AdvanceListBean getCoursesChildList(String parentId) { return post("getCoursesChildList", AdvanceListBean.class, "parentId", parentId); }
    public VersionListBean getEditionList(int subjectId, int eduLevel) { return post("getEditionList", VersionListBean.class, "subjectId", subjectId, "eduLevel", eduLevel); }
    public ErrorTestListBean getErrorTests(int page, int pageSize, int category) { return post("getErrorTests", ErrorTestListBean.class, "page", page, "pageSize", pageSize, "category", category); }
    public ExamDSFBean getExamDSF(int examId, String subjectName) { return post("getExamDSF", ExamDSFBean.class, "examId", examId, "subjectName", subjectName); }
    public ExamJBLBean getExamGroupBeatRate(int stuId) { return post("getExamGroupBeatRate", ExamJBLBean.class, "stuId", stuId); }
    public GroupLevelBean getExamGroupLevel(int examGroupId) { return post("getExamGroupLevel", GroupLevelBean.class, "examGroupId", examGroupId); }
    public ExamJZLBean getExamJZL(int examId, String subjectName) { return post("getExamJZL", ExamJZLBean.class, "examId", examId, "subjectName", subjectName); }
    public KnowledgeCardListBean getExamPointDescription(int scoreId) { return post("getExamPointDescription", KnowledgeCardListBean.class, "scoreId", scoreId); }
    public UpScoreListBean getExamPointsBySubject(int eduLevel, int subjectId, String subjectCode) { return post("getExamPointsBySubject", UpScoreListBean.class, "eduLevel", eduLevel, "subjectId", subjectId, "subjectCode", subjectCode); }
    public ExamTestListBean getExamTests(int userId, String token, int sysCode, int userType, int testType, String userName, int examId, int page, int pageSize) { return post("getExamTests", ExamTestListBean.class, "userId", userId, "token", token, "sysCode", sysCode, "userType", userType, "testType", testType, "userName", userName, "examId", examId, "page", page, "pageSize", pageSize); }
    public ExamSFListBean getExamSF(int examId, String subjectName) { return post("getExamSF", ExamSFListBean.class, "examId", examId, "subjectName", subjectName); }
    public MedicalListBean getExamTree(int eduLevel, int subjectId, int isArtsMathNode, int flag) { return post("getExamTree", MedicalListBean.class, "eduLevel", eduLevel, "subjectId", subjectId, "isArtsMathNode", isArtsMathNode, "flag", flag); }
    public String getExitsByTaskId(int taskId, String taskKey) { return text("getExitsByTaskId", "taskId", taskId, "taskKey", taskKey); }
    public CollectionListBean getFavoriteList(int page, int pageSize, int type) { return post("getFavoriteList", CollectionListBean.class, "page", page, "pageSize", pageSize, "type", type); }
    public FirstLessonListBean getFirstLessons(int subjectId) { return post("getFirstLessons", FirstLessonListBean.class, "subjectId", subjectId); }
    public GoodStuAnswerBean getGoodStuAnswer(int examId, int questionId) { return post("getGoodStuAnswer", GoodStuAnswerBean.class, "examId", examId, "questionId", questionId); }
    public WorkTestListBean getHomeWorkDetail(String homeworkObjectId) { return post("getHomeWorkDetail", WorkTestListBean.class, "homeworkObjectId", homeworkObjectId); }
    public WorkMonthListBean getHomeWorkMonth(int subjectId) { return post("getHomeWorkMonth", WorkMonthListBean.class, "subjectId", subjectId); }
    public WorkResponseBean getHomeWorkReport(String homeworkObjectId) { return post("getHomeWorkReport", WorkResponseBean.class, "homeworkObjectId", homeworkObjectId); }
    public WorkListBean getHomeWorks(int page, int pageSize, String month, int subjectId) { return post("getHomeWorks", WorkListBean.class, "page", page, "pageSize", pageSize, "month", month, "subjectId", subjectId); }
    public WorkCountBean getIncompleteWorkCount() { return post("getIncompleteWorkCount", WorkCountBean.class); }
    public KnowledgeListBean getKnowPointChildNodes(int subjectId, int eduLevel, int parentId) { return post("getKnowPointChildNodes", KnowledgeListBean.class, "subjectId", subjectId, "eduLevel", eduLevel, "parentId", parentId); }
    public KnowledgeListBean getKnowPointParentNodes(int subjectId, int eduLevel) { return post("getKnowPointParentNodes", KnowledgeListBean.class, "subjectId", subjectId, "eduLevel", eduLevel); }
    public List<BaseTestBean> getKnowledgeTests(int knowledgeId, int count, int subjectId, int eduLevel) { return post("getKnowledgeTests", listOf(BaseTestBean.class), "knowledgeId", knowledgeId, "count", count, "subjectId", subjectId, "eduLevel", eduLevel); }
    public String getMedicalTests(int eduLevel, int subjectId, String medicalIdsCsv, int flag) { return text("getMedicalTests", "eduLevel", eduLevel, "subjectId", subjectId, "medicalIdsCsv", medicalIdsCsv, "flag", flag); }
    public NewTestListBean getNewPaper(int page, int pageSize, int eduLevel, String keyword, int subjectId) { return post("getNewPaper", NewTestListBean.class, "page", page, "pageSize", pageSize, "eduLevel", eduLevel, "keyword", keyword, "subjectId", subjectId); }
    public NewTestInfoBean<BaseTestBean> getNewTestInfo(String newTestId) { return post("getNewTestInfo", TypeToken.getParameterized(NewTestInfoBean.class, BaseTestBean.class).getType(), "newTestId", newTestId); }
    public List<BaseTestBean> getPointTests(int pointId) { return post("getPointTests", listOf(BaseTestBean.class), "pointId", pointId); }
    public ProfileBean getProfile() { return post("getProfile", ProfileBean.class); }
    public RecognizeTestBean getRecognizeTestByTest(int searchRecordId, String fileId) { return post("getRecognizeTestByTest", RecognizeTestBean.class, "searchRecordId", searchRecordId, "fileId", fileId); }
    public RecognizeTestBean getRecognizeTestResult(int taskId, String taskKey) { return post("getRecognizeTestResult", RecognizeTestBean.class, "taskId", taskId, "taskKey", taskKey); }
    public MainRecommendListBean getRecommend(int kind) { return post("getRecommend", MainRecommendListBean.class, "kind", kind); }
    public List<DiscoveryBean> getRecommendArticles(int count) { return post("getRecommendArticles", listOf(DiscoveryBean.class), "count", count); }
    public ResourcesBean getResourceContent(int eduLevel, int resourceId) { return post("getResourceContent", ResourcesBean.class, "eduLevel", eduLevel, "resourceId", resourceId); }
    public String getResourceFilePath(int eduLevel, int resourceId) { return text("getResourceFilePath", "eduLevel", eduLevel, "resourceId", resourceId); }
    public List<ZYKResourcesBean> getResourcesByChapter(int eduLevel, int subjectId, int chapterId, int page, int pageSize, int type) { return post("getResourcesByChapter", listOf(ZYKResourcesBean.class), "eduLevel", eduLevel, "subjectId", subjectId, "chapterId", chapterId, "page", page, "pageSize", pageSize, "type", type); }
    public ScoreErrorTestBean getScoreErrorTests() { return post("getScoreErrorTests", ScoreErrorTestBean.class); }
    public ScoreSchoolListBean getSchools(int eduLevel, int provinceId, int cityId, int countyId) { return post("getSchools", ScoreSchoolListBean.class, "eduLevel", eduLevel, "provinceId", provinceId, "cityId", cityId, "countyId", countyId); }
    public ExamGroupSummaryListBean getStuTotalScores(int userId, String token, int page, int pageSize) { return post("getStuTotalScores", ExamGroupSummaryListBean.class, "userId", userId, "token", token, "page", page, "pageSize", pageSize); }
    public UpScoreSubListBean getSubjects(int eduLevel) { return post("getSubjects", UpScoreSubListBean.class, "eduLevel", eduLevel); }
    public SubjectListBean getSubjectsByEduLevel(int eduLevel) { return post("getSubjectsByEduLevel", SubjectListBean.class, "eduLevel", eduLevel); }
    public SearchRecordListBean getTakePicList(int page, int pageSize, String pushClientId, int type) { return post("getTakePicList", SearchRecordListBean.class, "page", page, "pageSize", pageSize, "pushClientId", pushClientId, "type", type); }
    public List<BaseTestBean> getTestInfo(String homeworkObjectId, int orderId) { return post("getTestInfo", listOf(BaseTestBean.class), "homeworkObjectId", homeworkObjectId, "orderId", orderId); }
    public String getTestObjTests(String testObjId) { return text("getTestObjTests", "testObjId", testObjId); }
    public String getUpScoreTests(int scoreId, int count, int eduLevel, int subjectId, int scoreType) { return text("getUpScoreTests", "scoreId", scoreId, "count", count, "eduLevel", eduLevel, "subjectId", subjectId, "scoreType", scoreType); }
    public BaseBean getVideoIsView() { return post("getVideoIsView", BaseBean.class); }
    public VideoListBean getVideoList(String objId) { return post("getVideoList", VideoListBean.class, "objId", objId); }
    public VipTypeDescBean getVipTypeDesc() { return post("getVipTypeDesc", VipTypeDescBean.class); }
    public WorkTestListBean getWorkTestList(String homeworkObjectId) { return post("getWorkTestList", WorkTestListBean.class, "homeworkObjectId", homeworkObjectId); }
    public List<BaseTestBean> getWorkTests(String homeworkObjectId) { return post("getWorkTests", listOf(BaseTestBean.class), "homeworkObjectId", homeworkObjectId); }
    public List<ZYKEditionBean> getZykEditions(int eduLevel, int subjectId) { return post("getZykEditions", listOf(ZYKEditionBean.class), "eduLevel", eduLevel, "subjectId", subjectId); }
    public List<ZYKSubjectBean> getZykSubjects(int eduLevel) { return post("getZykSubjects", listOf(ZYKSubjectBean.class), "eduLevel", eduLevel); }
    public BaseBean locateUser(String areaCode) { return post("locateUser", BaseBean.class, "areaCode", areaCode); }
    public LoginBean loginByAccount(String account, String md5Password, int zero, String pushClientId) { return post("loginByAccount", LoginBean.class, "account", account, "md5Password", md5Password, "zero", zero, "pushClientId", pushClientId); }
    public LoginBean loginByCardPhone(String phone, String account, String smsCode, int zero, String pushClientId) { return post("loginByCardPhone", LoginBean.class, "phone", phone, "account", account, "smsCode", smsCode, "zero", zero, "pushClientId", pushClientId); }
    public LoginBean loginByEmail(String email, String md5Password, int zero, String pushClientId) { return post("loginByEmail", LoginBean.class, "email", email, "md5Password", md5Password, "zero", zero, "pushClientId", pushClientId); }
    public LoginBean loginByIdCard(String idCardNo, String md5Password, int zero, String pushClientId) { return post("loginByIdCard", LoginBean.class, "idCardNo", idCardNo, "md5Password", md5Password, "zero", zero, "pushClientId", pushClientId); }
    public LoginBean loginByPhone(String phone, String md5Password, int zero, String pushClientId) { return post("loginByPhone", LoginBean.class, "phone", phone, "md5Password", md5Password, "zero", zero, "pushClientId", pushClientId); }
    public String queryPayStatus(String outTradeNo) { return text("queryPayStatus", "outTradeNo", outTradeNo); }
    public void recordVideoPlay(String objId, String videoId) { text("recordVideoPlay", "objId", objId, "videoId", videoId); }
    public RegisterBean registerByPhone(String phone, String md5Password, int one, String pushClientId, int zero, String smsCode) { return post("registerByPhone", RegisterBean.class, "phone", phone, "md5Password", md5Password, "one", one, "pushClientId", pushClientId, "zero", zero, "smsCode", smsCode); }
    public BaseBean removeCollection(String objId, int collectType) { return post("removeCollection", BaseBean.class, "objId", objId, "collectType", collectType); }
    public BaseBean removeVideoCollection(String parentId, String videoId) { return post("removeVideoCollection", BaseBean.class, "parentId", parentId, "videoId", videoId); }
    public void reportVideoPlay() { text("reportVideoPlay"); }
    public BaseBean requestVerifyCode(String phone) { return post("requestVerifyCode", BaseBean.class, "phone", phone); }
    public BaseBean resetPassword(String smsCode, String phone, String md5NewPassword) { return post("resetPassword", BaseBean.class, "smsCode", smsCode, "phone", phone, "md5NewPassword", md5NewPassword); }
    public TextSearchBean searchTestText(String keyword, String content, int page) { return post("searchTestText", TextSearchBean.class, "keyword", keyword, "content", content, "page", page); }
    public BaseBean submitAnswers(String userAnswerJson) { return post("submitAnswers", BaseBean.class, "userAnswerJson", userAnswerJson); }
    public DelHomeWorkAnswerBean submitHomeWork(String homeworkObjectId) { return post("submitHomeWork", DelHomeWorkAnswerBean.class, "homeworkObjectId", homeworkObjectId); }
    public MedicalResultBean submitMedicalResult(String medicalCode, int tjType, String userAnswerJson) { return post("submitMedicalResult", MedicalResultBean.class, "medicalCode", medicalCode, "tjType", tjType, "userAnswerJson", userAnswerJson); }
    public MedicalResultBean submitPracticeResult(String upScoreCode, int scoreType, String userAnswerJson) { return post("submitPracticeResult", MedicalResultBean.class, "upScoreCode", upScoreCode, "scoreType", scoreType, "userAnswerJson", userAnswerJson); }
    public ReportResponseBean submitTestReport(String reportRequestJson) { return post("submitTestReport", ReportResponseBean.class, "reportRequestJson", reportRequestJson); }
    public BaseBean submitWork(String userAnswerJson) { return post("submitWork", BaseBean.class, "userAnswerJson", userAnswerJson); }
    public BaseBean updateEduAndGrade(int eduLevel, String grade) { return post("updateEduAndGrade", BaseBean.class, "eduLevel", eduLevel, "grade", grade); }
    public BaseBean updateGender(int gender) { return post("updateGender", BaseBean.class, "gender", gender); }
    public BaseBean updateNickName(String nickName) { return post("updateNickName", BaseBean.class, "nickName", nickName); }
    public BaseBean updateRealName(String realName) { return post("updateRealName", BaseBean.class, "realName", realName); }
    public void updateRecIndexViewCount(int recommendId) { text("updateRecIndexViewCount", "recommendId", recommendId); }
    public BaseBean updateSchoolId(int schoolId) { return post("updateSchoolId", BaseBean.class, "schoolId", schoolId); }
    public AvatarBean uploadAvatar(String localImagePath) { return post("uploadAvatar", AvatarBean.class, "localImagePath", file(localImagePath).getName(), "file", file(localImagePath)); }
    public HomeWorkUploadBean uploadHomeWorkAnswer(String homeworkObjectId, String localImagePath) { return post("uploadHomeWorkAnswer", HomeWorkUploadBean.class, "homeworkObjectId", homeworkObjectId, "localImagePath", file(localImagePath).getName(), "file", file(localImagePath)); }
    public BaseBean verifyPassword(String oldPassword, String newPassword) { return post("verifyPassword", BaseBean.class, "oldPassword", oldPassword, "newPassword", newPassword); }
    public LoginBean verifySmCode(String phone, String smsCode, int zero, String pushClientId) { return post("verifySmCode", LoginBean.class, "phone", phone, "smsCode", smsCode, "zero", zero, "pushClientId", pushClientId); }

    /** Posts the call and reads the answer as JSON of the given type; null on any failure. */
    private <T> T post(String method, Type type, Object... nameValuePairs) {
        String text = text(method, nameValuePairs);
        if (text == null) {
            return null;
        }
        try {
            return GSON.fromJson(text, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Posts the call and returns the answer's body as it is; null on any failure. */
    private String text(String method, Object... nameValuePairs) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < nameValuePairs.length; i += 2) {
                Object value = nameValuePairs[i + 1];
                String text = value instanceof File
                        ? Base64.encodeToString(readAll(new FileInputStream((File) value)), Base64.NO_WRAP)
                        : String.valueOf(value);
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode((String) nameValuePairs[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(text, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(AppConfig.serverUrl + "api/" + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Login and register store the user id and token together, so a token means both are held.
            String token = AppPrefs.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("X-User-Id", String.valueOf(AppPrefs.getInstance().getUserId()));
                connection.setRequestProperty("X-Token", token);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new String(readAll(connection.getInputStream()), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The file at a local path; a null path gives a file that cannot be read, so the call answers null. */
    private static File file(String path) {
        return new File(path == null ? "" : path);
    }

    private static Type listOf(Class<?> type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /** A Gson that reads each BaseTestBean as the subclass its internalType names. */
    private static Gson questionGson(final boolean child) {
        return new GsonBuilder().registerTypeAdapter(BaseTestBean.class, new JsonDeserializer<BaseTestBean>() {
            @Override
            public BaseTestBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                JsonElement typeElement = json.isJsonObject() ? json.getAsJsonObject().get("internalType") : null;
                String type = typeElement == null || typeElement.isJsonNull() ? "" : typeElement.getAsString();
                if (type.length() > 1) {
                    return child ? (BaseTestBean) context.deserialize(json, TestNBean.class)
                            : CHILD_GSON.fromJson(json, TestXBean.class);
                }
                switch (type) {
                    case "A":
                        return context.deserialize(json, TestABean.class);
                    case "B":
                        return context.deserialize(json, TestBBean.class);
                    case "C":
                        return context.deserialize(json, TestCBean.class);
                    case "D":
                        return context.deserialize(json, TestDBean.class);
                    case "E":
                        return context.deserialize(json, TestEBean.class);
                    default:
                        return context.deserialize(json, TestNBean.class);
                }
            }
        }).create();
    }
}
