/*
 * Downloads a file over HTTP on a background thread into a per-product folder and reports progress
 * and outcome to the caller's Handler as numbered messages. The constructor fixes the folder
 * through d(). a(url, name) starts at most one download at a time, a() asks the running download
 * to stop, and b() and c() expose downloaded and total size in whole megabytes. Bytes stream into
 * a timestamp-named temporary file, which is renamed to the requested name only when the stream
 * ends.
 */
package com.quicksdk.c;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class a {
	private static final String TAG = "BaseLib U";
	private Activity activity;
	private Handler handler;
	/**
	 * Written by the caller's thread and by the worker thread. It is cleared in the worker's
	 * finally block, so a new download can start only after the previous one has ended.
	 */
	private volatile boolean downloading = false;
	private boolean cancelled = false;
	/**
	 * Name of the temporary file for the current download. deleteTempFile uses it on cancel or
	 * failure.
	 */
	public String a_4 = "";
	private String folder = "";
	private int totalMb = 0;
	private int downloadedMb = 0;

	public a(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.folder = d();
    }

    public final void a(final String downloadUrl, final String saveName) {
        if (!downloading) {
            downloading = true;
            new Thread() {
                @Override
                public final void run() {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        // Runs before any network access. A name that escapes the folder throws,
                        // and the catch block then reports message 4.
                        File targetFile = resolveInDir(saveName);
                        URL url = new URL(downloadUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestProperty("Accept-Encoding", "identity");// 请求不压缩的数据
                        conn.connect();
                        // Integer division truncates. For example, 5,500,000 bytes becomes 5371
                        // KB, which becomes 5 MB. An unknown length of -1 also yields 0.
                        totalMb = (conn.getContentLength() / 1024) / 1024;
                        handler.sendMessage(handler.obtainMessage(2));
                        is = conn.getInputStream();
                        a_4 = System.currentTimeMillis() + ".apk";
                        File apkFile = new File(folder, a_4);
                        fos = new FileOutputStream(apkFile);
                        int downloadedSize = 0;
                        int numread;
                        byte[] buf = new byte[512];
                        do {
                            numread = is.read(buf);
                            downloadedSize += numread;
                            downloadedMb = (downloadedSize / 1024) / 1024;
                            handler.sendMessage(handler.obtainMessage(3));
                            // read returns -1 at end of stream. The temporary file then takes the
                            // requested name and message 5 reports completion.
                            if (numread <= 0) {
                                apkFile.renameTo(targetFile);
                                handler.sendEmptyMessage(5);
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!cancelled);
                        if (cancelled) {
                            deleteTempFile();
                            // The flag is reset here so the next download is not stopped at once.
                            cancelled = false;
                            handler.sendEmptyMessage(6);
                        }
                        fos.close();
                        is.close();
                    } catch (Exception ex) {
                        Log.e(TAG, "beginDownload ex");
                        ExUtils.printThrowableInfo(ex);
                        // The exception text travels as the message's obj.
                        handler.sendMessage(handler.obtainMessage(4, ex.getMessage()));
                        try {
                            if (fos != null) fos.close();
                            if (is != null) is.close();
                        } catch (IOException ignored) {
                        }
                        deleteTempFile();
                    } finally {
                        Log.d(TAG, "download finish");
                        downloading = false;
                    }
                }
            }.start();
        }
	}
	
	/**
	 * Takes effect at the worker's next loop check. If no download is running, the flag stays set
	 * and the next download stops after its first buffer.
	 */
	public final void a() {
		cancelled = true;
	}
	
	public final int b() {
		return downloadedMb;
	}
	
	public final int c() {
		return totalMb;
	}

	/**
	 * Compares canonical paths, so a name such as "../x.apk" resolves outside the folder and is
	 * rejected. The name must land strictly inside the folder.
	 */
	private File resolveInDir(String name) throws IOException {
        File target = new File(folder, name);
        String base = new File(folder).getCanonicalPath();
        if (!target.getCanonicalPath().startsWith(base + File.separator)) {
            throw new IOException("invalid file name: " + name);
        }
        return target;
    }

	private void deleteTempFile() {
        File file = new File(folder, a_4);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Uses external storage when it is mounted and otherwise the activity's cache directory, then
     * appends /gameApk/ and the product code. The directories are created if they are missing.
     */
    public final String d() {
        String prodCode = AppConfig.getInstance().getProductCode();
        String downloadDir = "/gameApk/" + prodCode;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadDir = Environment.getExternalStorageDirectory() + downloadDir;
        } else {
            // 将下载目录切换到应用缓存下
            downloadDir = activity.getCacheDir() + downloadDir;
        }
        File file = new File(downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.e("quicksdk", "path:" + downloadDir);
        return downloadDir;
    }
}
