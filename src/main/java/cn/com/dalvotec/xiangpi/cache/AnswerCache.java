/*
 * Keeps per-paper answers in memory and mirrors each paper's answers to a JSON file, named after
 * its user paper id, under AppConfig.paperHistoryDir. getInstance must be called with a paper id
 * before getAnswer or setAnswer can use it. It creates the single shared instance once, and loads
 * that paper from disk if the static map lacks it. setAnswer updates the map and rewrites the
 * whole file, while removeAnswers deletes both the file and the map entry.
 */
package cn.com.dalvotec.xiangpi.cache;

import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.UserPaperAnswerBean;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

public class AnswerCache {
    private static AnswerCache instance;
    /**
     * Static, so entries loaded by any getInstance call stay until removeAnswers drops them.
     */
    private static Map<String, UserPaperAnswerBean> answerMap = new HashMap<>();

    public static AnswerCache getInstance(String userPaperId) {
        // Locking on the class stops two threads from creating two instances or loading a paper at
        // the same moment.
        synchronized (AnswerCache.class){
            if (instance == null) {
                instance = new AnswerCache();
                instance.loadAnswers(userPaperId);
            } else {
                if (!answerMap.containsKey(userPaperId))
                    instance.loadAnswers(userPaperId);
            }
        }
        return instance;
    }

    private void loadAnswers(String userPaperId) {
        File pathDir = new File(AppConfig.paperHistoryDir);
        // mkdir creates only the last directory level.
        if (!pathDir.exists())
            pathDir.mkdir();
        // For id "123" the path is paperHistoryDir/123.json.
        File jsonFile = new File(String.format("%1$s/%2$s.json", AppConfig.paperHistoryDir, userPaperId));
        String jsonStr = "";
        // 文件是否存在
        if (jsonFile.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(jsonFile);
                InputStreamReader inputStreamReader = null;
                inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                // Lines are joined without separators, which keeps JSON content intact but drops
                // line breaks.
                while ((line = reader.readLine()) != null) {
                    jsonStr += line;
                }
                reader.close();
                inputStreamReader.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        UserPaperAnswerBean model = ApiClient.fromJson(jsonStr, UserPaperAnswerBean.class);
        // When the file is missing, unreadable or does not parse to a bean, a fresh bean for this
        // id is stored, so a loaded paper always has an entry in the map.
        if (model == null)
            model = new UserPaperAnswerBean(userPaperId);
        answerMap.put(userPaperId, model);
    }

    /**
     * Returns "" when the paper was never loaded; otherwise it returns whatever the answers map
     * holds for index.
     */
    public String getAnswer(String userPaperId, int index) {
        String result = "";
        if (answerMap == null)
            return result;
        UserPaperAnswerBean model = answerMap.get(userPaperId);
        if( model == null)
            return result;
        result = model.getAnswers().get(index);
        return result;
    }

    public void setAnswer(String userPaperId, int index, String answer) {
        if (answerMap == null)
            return;
        UserPaperAnswerBean model = answerMap.get(userPaperId);
        // An unloaded paper is ignored silently: nothing is stored and no file is written.
        if (model == null)
            return;
        if (model.getAnswers().containsKey(index))
            model.getAnswers().remove(index);
        model.getAnswers().put(index, answer);
        File jsonFile = new File(String.format("%1$s/%2$s.json", AppConfig.paperHistoryDir, userPaperId));
        String jsonStr = new Gson().toJson(model);
        if (!jsonFile.exists()) {
            try {
                jsonFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        OutputStreamWriter opsw = null;
        try {
            // Opening with append set to false truncates the file, so each successful write
            // replaces the previous content with the current bean.
            fos = new FileOutputStream(jsonFile, false);
            opsw = new OutputStreamWriter(fos, "UTF-8");
            opsw.write(jsonStr);
            opsw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (opsw != null)
                    opsw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Removing the map entry means a later getInstance for this id reloads it from disk instead of
     * reusing the old entry.
     */
    public void removeAnswers(String userPaperId) {
        if (answerMap == null)
            return;
        File jsonFile = new File(String.format("%1$s/%2$s.json", AppConfig.paperHistoryDir, userPaperId));
        if (jsonFile.exists())
            jsonFile.delete();
        if (answerMap.containsKey(userPaperId))
            answerMap.remove(userPaperId);
    }
}
