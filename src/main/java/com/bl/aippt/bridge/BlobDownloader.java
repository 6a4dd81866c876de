package com.bl.aippt.bridge;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import com.bl.aippt.utils.CommonConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The page's "Android" object for blob downloads: the script from buildBlobUrl fetches the blob in
 * the page and hands it over here as base64, and it is saved in the works folder.
 */
public class BlobDownloader {

    public interface DownloadCallback {
        void onDownloadProgress(int progress);

        void onDownloadStart();

        void onDownloadFinished(String path);
    }

    private DownloadCallback callback;

    /** The files go to the works folder, so the context is not kept. */
    public BlobDownloader(Context context) {
    }

    public void setDownloadCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /** A javascript: URL that downloads url (a blob: URL of the page) and calls back start, progress and save. */
    public static String buildBlobUrl(String url, String mimeType, String fileName) {
        return "javascript:(function(){var x=new XMLHttpRequest();x.open('GET'," + JSONObject.quote(url) + ",true);"
                + "x.responseType='blob';Android.onStart();"
                + "x.onprogress=function(e){if(e.lengthComputable)Android.onProgress(Math.floor(e.loaded*100/e.total));};"
                + "x.onload=function(){var r=new FileReader();r.onloadend=function(){Android.saveBase64(r.result,"
                + JSONObject.quote(String.valueOf(mimeType)) + "," + JSONObject.quote(String.valueOf(fileName)) + ");};"
                + "r.readAsDataURL(x.response);};x.send();})()";
    }

    @JavascriptInterface
    public void onStart() {
        if (callback != null) callback.onDownloadStart();
    }

    @JavascriptInterface
    public void onProgress(int progress) {
        if (callback != null) callback.onDownloadProgress(progress);
    }

    /** dataUrl is "data:<mime>;base64,<data>"; the file gets the mime type's extension when it has none. */
    @JavascriptInterface
    public void saveBase64(String dataUrl, String mimeType, String fileName) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (!fileName.contains(".") && ext != null) fileName = fileName + "." + ext;
        File dir = new File(CommonConfig.getWorksPath());
        File file = new File(dir, fileName.replaceAll("[\\\\/:*?\"<>|]", "_"));
        try {
            dir.mkdirs();
            byte[] data = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        } catch (Exception e) {
            file = null;
        }
        if (callback != null) callback.onDownloadFinished(file == null ? null : file.getAbsolutePath());
    }
}
