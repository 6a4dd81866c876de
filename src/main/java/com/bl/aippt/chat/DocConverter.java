/*
 * Sends document-conversion jobs to a remote HTTP service and reports each outcome through the
 * ResultCallback interface declared below. Every request is queued with OkHttp's enqueue, so all
 * callbacks run on an OkHttp background thread, not the caller's thread. The four job methods and
 * queryTaskStatus share one lazily built static client from getClient, while downloadFile builds
 * its own client. queryTaskStatus polls a task by id; once the task reports "Done" it yields a
 * file URL, which downloadFile can then save to disk while reporting progress through
 * DownloadCallback.
 */
package com.bl.aippt.chat;

import android.text.TextUtils;

import com.bl.aippt.network.bean.ConverterResultInfo;
import com.bl.aippt.utils.Base64DES;
import com.bl.aippt.utils.FileUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.bl.aippt.core.log.LogUtil.DebugLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DocConverter extends CommonParams {
    /**
     * Shared by every method except downloadFile; it stays null until the first getClient call
     * creates it.
     */
    private static OkHttpClient client;

    /**
     * 提交文件列表，成功时回调返回的taskId
     *
     * @param urls     文件地址列表
     * @param type
     * @param callback
     */
    public static void submitFileList(int apiCode, List<String> urls, String type, final ResultCallback callback) {
        OkHttpClient client = getClient();
        // Android's JSONObject(Map) wraps the list as a JSON array, so the body reads
        // {"filelist":["a","b"]} for two URLs.
        Map<String, Object> map = new HashMap<>();
        map.put("filelist", urls);
        JSONObject json = new JSONObject(map);
        DebugLog.log("json" + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The endpoint depends only on apiCode, while the conversion methods below each use a
        // fixed code.
        String url = ApiUrls.getUrl(apiCode);
        DebugLog.log("*******url=" + url);
        Request request = new Request.Builder().url(url).post(body).build();
        // onFailure covers transport errors such as timeouts, and onResponse covers any HTTP
        // reply; neither runs on the caller's thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log("错误" + e.toString());
                callback.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DebugLog.log("*******response" + response.toString());
                if (response != null && response.isSuccessful()) {
                    // A response body can be read only once, so the text is kept in a local
                    // variable and every later step parses that copy.
                    String string = response.body().string();
                    DebugLog.log("*******" + string);
                    try {
                        JSONObject object = new JSONObject(string);
                        String status = object.getString("status");
                        // Success is status "0", and the id sits one level down, e.g.
                        // {"status":"0","pdfBean":{"taskId":"t1"}} gives onSuccess("t1"). Any
                        // other status goes to onError with the server's desinfo text.
                        if (status.equals("0")) {
                            JSONObject pdfBean = object.getJSONObject("pdfBean");
                            String taskId = pdfBean.getString("taskId");
                            callback.onSuccess(taskId);
                        } else {
                            String desinfo = object.getString("desinfo");
                            callback.onError(status, desinfo);
                        }
                    } catch (Exception e) {
                        callback.onFailure("数据解析失败");
                    }

                } else {
                    // Non-2xx replies never reach JSON parsing.
                    callback.onFailure("服务器异常");
                }
            }
        });
    }

    /**
     * word转换
     *
     * @param pdfUrl
     * @param pageRange
     * @param callback
     */
    public static void convertWord(String pdfUrl, String pageRange, final ResultCallback callback) {
        OkHttpClient client = getClient();
        FileUtil.randomFileName();
        // The request body before encryption is
        // {"base":…,"cmd":"wordConvert","param":{"fileType":pageRange,"url":pdfUrl}}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base", getBase());
            jsonObject.put("cmd", "wordConvert");
            JSONObject param = new JSONObject();
            param.put("fileType", pageRange);
            param.put("url", pdfUrl);
            jsonObject.put("param", param);
        } catch (Exception e) {
        }

        // The whole JSON text is encrypted with Base64DES under the key argument "1073", the same
        // number used for the endpoint two lines down. The encrypted string is sent as the raw
        // body.
        String encrypted = Base64DES.encrypt(jsonObject.toString(), "1073");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);
        String url = ApiUrls.getUrl(1073);
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log("错误" + e.toString());
                callback.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful()) {
                    String string = response.body().string();
                    try {
                        JSONObject object = new JSONObject(string);
                        // Android's getString converts a numeric code to text, so both 200 and
                        // "200" match the check below.
                        String status = object.getString("code");
                        if (status.equals("200")) {
                            // The data value is passed to the caller as-is, without parsing.
                            String data = object.getString("data");
                            callback.onSuccess(data);
                        } else {
                            String desinfo = object.getString("desinfo");
                            callback.onError(status, desinfo);
                        }
                    } catch (Exception e) {
                        callback.onFailure("数据解析失败");
                        e.printStackTrace();
                    }

                } else {
                    callback.onFailure("服务器异常");
                }
            }
        });
    }

    /**
     * PDF转换
     *
     * @param type
     * @param url
     * @param pageRange
     * @param callback
     */
    public static void convertPdf(int type, String url, String pageRange, final ResultCallback callback) {
        OkHttpClient client = getClient();
        FileUtil.randomFileName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base", getBase());
            jsonObject.put("cmd", "pdfConvert");
            JSONObject param = new JSONObject();
            // OCR is always requested with "1". The pageRange argument is sent under the "type"
            // key.
            param.put("ocr", "1");
            param.put("type", pageRange);
            param.put("url", url);
            jsonObject.put("param", param);
        } catch (Exception e) {
        }

        // The encryption key "1070" matches the endpoint code in getUrl(1070).
        String encrypted = Base64DES.encrypt(jsonObject.toString(), "1070");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);
        // The url parameter is reused for the endpoint only after it has been stored in param, so
        // the file address in the body is unchanged. Moving this line above the put would send the
        // endpoint instead.
        url = ApiUrls.getUrl(1070);
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log("错误" + e.toString());
                callback.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful()) {
                    String string = response.body().string();
                    try {
                        JSONObject object = new JSONObject(string);
                        String status = object.getString("code");
                        if (status.equals("200")) {
                            String data = object.getString("data");
                            callback.onSuccess(data);
                        } else {
                            // Unlike the other conversion methods, this endpoint's error text is
                            // read from "message" rather than "desinfo".
                            String desinfo = object.getString("message");
                            callback.onError(status, desinfo);
                        }
                    } catch (Exception e) {
                        callback.onFailure("数据解析失败");
                    }

                } else {
                    callback.onFailure("服务器异常");
                }
            }
        });
    }

    /**
     * word转图片
     *
     * @param pdfUrl   文件地址
     * @param format   文件类型
     * @param callback
     */
    public static void convertToImage(String pdfUrl, String format, final ResultCallback callback) {
        OkHttpClient client = getClient();
        FileUtil.randomFileName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base", getBase());
            // The format argument travels as fileType with the command wordToImgConvert, and the
            // body is encrypted under "1074" for endpoint 1074.
            jsonObject.put("cmd", "wordToImgConvert");
            JSONObject param = new JSONObject();
            param.put("fileType", format);
            param.put("url", pdfUrl);
            jsonObject.put("param", param);
        } catch (Exception e) {
        }

        String encrypted = Base64DES.encrypt(jsonObject.toString(), "1074");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypted);
        String url = ApiUrls.getUrl(1074);
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log("错误" + e.toString());
                callback.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful()) {
                    String string = response.body().string();
                    try {
                        JSONObject object = new JSONObject(string);
                        String status = object.getString("code");
                        if (status.equals("200")) {
                            String data = object.getString("data");
                            callback.onSuccess(data);
                        } else {
                            String desinfo = object.getString("desinfo");
                            callback.onError(status, desinfo);
                        }
                    } catch (Exception e) {
                        callback.onFailure("数据解析失败");
                    }

                } else {
                    callback.onFailure("服务器异常");
                }
            }
        });
    }

    /**
     * 查询转换任务状态
     *
     * @param taskId
     * @param callback
     */
    public static void queryTaskStatus(String taskId, final ResultCallback callback) {
        OkHttpClient client = getClient();
        // The task id is placed both in the token query parameter here and in the taskId parameter
        // below.
        HttpUrl.Builder builder = HttpUrl.parse("https://api.duhuitech.com/q?token=" + taskId).newBuilder();
        // addQueryParameter percent-encodes each value, so a base string containing braces or
        // quotes still yields a valid URL.
        builder.addQueryParameter("c", "");
        builder.addQueryParameter("Biz_APPID", "YOUR_BIZ_APPID");
        builder.addQueryParameter("protocol", "1.0");
        builder.addQueryParameter("cmd", "GetTaskStatus");
        builder.addQueryParameter("taskId", taskId);
        builder.addQueryParameter("userid", "");
        builder.addQueryParameter("base", getBase().toString());
        // With no body set, the builder sends a GET request.
        Request request = new Request.Builder().url(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.log("错误");
                callback.onFailure("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful()) {
                    String string = response.body().string();
                    DebugLog.log("*******" + string);
                    try {
                        // Gson returns null for an empty body. The following getCode call then
                        // throws, and this path ends in onFailure.
                        ConverterResultInfo resultInfo = new Gson().fromJson(string, ConverterResultInfo.class);
                        DebugLog.log("Code:" + resultInfo.getCode());
                        // Code 10000 means the query itself worked; whether the task has finished
                        // is decided by result.status.
                        if (resultInfo.getCode() == 10000) {
                            if ("Done".equals(resultInfo.getResult().getStatus())) {
                                String fileurl = resultInfo.getResult().getFileurl();
                                // When fileurl is null or empty, pdfurl is returned instead, so a
                                // result carrying only pdfurl still counts as success.
                                if (TextUtils.isEmpty(fileurl)) {
                                    fileurl = resultInfo.getResult().getPdfurl();
                                }
                                callback.onSuccess(fileurl);

                            } else {
                                // An unfinished task triggers both onProgress and onError on the
                                // same poll. The caller must call this method again to keep
                                // polling.
                                double progress = resultInfo.getResult().getProgress();
                                callback.onProgress(progress);
                                callback.onError(resultInfo.getResult().getStatus(), resultInfo.getMsg());
                            }

                        } else {
                            // Without a result object, the numeric code becomes the status, e.g.
                            // code 401 gives onError("401", msg).
                            callback.onError(resultInfo.getResult() != null ? resultInfo.getResult().getStatus() : String.valueOf(resultInfo.getCode()), resultInfo.getMsg());
                        }

                    } catch (Exception e) {
                        callback.onFailure("数据解析失败");
                        DebugLog.logError("*****错误" + e.toString());
                    }
                } else {
                    callback.onFailure("服务器异常");
                }
            }
        });
    }


    /**
     * onFailure reports network, HTTP or parse problems. onError carries a status and message
     * returned by the server. onSuccess receives a task id, a data string or a file URL, depending
     * on the method.
     */
    public interface ResultCallback {
        void onSuccess(String data);

        void onFailure(String msg);

        void onError(String status, String msg);

        /**
         * The empty default body lets callers that do not track progress skip this method.
         */
        default void onProgress(double progress) {
        }
    }

    /**
     * 下载文件
     *
     * @param cmdUrl       下载地址
     * @param savePath     保存目录
     * @param saveFileName 文件名
     * @param callback     回调
     */
    public static void downloadFile(URL cmdUrl, String savePath, String saveFileName, final DownloadCallback callback) {
        Request request = new Request.Builder().url(cmdUrl).build();
        // This client has OkHttp's default timeouts rather than the 60-second ones from getClient.
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;//响应体的字节流
                byte[] buf = new byte[2048];   //定义一个数据缓冲区来接收数据
                int len = 0;                   //读取的字节长度
                FileOutputStream fos = null;   //文件输出流对象
                //存储下载文件的目录
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                //创建新的文件对象
                File file = new File(dir, saveFileName);
                try {
                    is = response.body().byteStream();
                    // A non-2xx reply is turned into an IOException and handled by the catch
                    // below, which calls onDownloadFailed.
                    if (!response.isSuccessful()) {
                        throw new IOException("服务器异常");
                    }
                    // contentLength is -1 when the server sends no length, and the progress report
                    // below is skipped in that case.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        //当前进度百分比
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (total > 0)
                            callback.onDownloading(progress);
                    }
                    // Flushing before onDownloadSuccess ensures buffered bytes are handed to the
                    // file before the caller sees it.
                    fos.flush();
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    callback.onDownloadFailed(e);
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so an error closing the input stream
                    // does not stop the output stream from closing.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * The client is built once with 60-second connect, read and write timeouts, and every later
     * call returns that same instance.
     */
    public static OkHttpClient getClient() {
        if (null == client) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Every method here is invoked on an OkHttp background thread. onDownloading receives a whole
     * percent from 0 to 100.
     */
    public interface DownloadCallback {
        void onDownloading(int progress);

        void onDownloadSuccess(File file);

        void onDownloadFailed(Exception e);
    }

}
