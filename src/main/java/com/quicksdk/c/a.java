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
	private static final String b = "BaseLib U";
	private Activity c;
	private Handler d;
	private volatile boolean e = false;
	private boolean f = false;
	public String a_4 = "";
	private String g = "";
	private int h = 0;
	private int i = 0;

	public a(Activity activity, Handler handler) {
        this.c = activity;
        this.d = handler;
        this.g = d();
    }

    public final void a(final String downloadUrl, final String saveName) {
        if (!e) {
            e = true;
            new Thread() {
                @Override
                public final void run() {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        File targetFile = resolveInDir(saveName);
                        URL url = new URL(downloadUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestProperty("Accept-Encoding", "identity");// 请求不压缩的数据
                        conn.connect();
                        h = (conn.getContentLength() / 1024) / 1024;
                        d.sendMessage(d.obtainMessage(2));
                        is = conn.getInputStream();
                        a_4 = System.currentTimeMillis() + ".apk";
                        File apkFile = new File(g, a_4);
                        fos = new FileOutputStream(apkFile);
                        int downloadedSize = 0;
                        int numread;
                        byte[] buf = new byte[512];
                        do {
                            numread = is.read(buf);
                            downloadedSize += numread;
                            i = (downloadedSize / 1024) / 1024;
                            d.sendMessage(d.obtainMessage(3));
                            if (numread <= 0) {
                                apkFile.renameTo(targetFile);
                                d.sendEmptyMessage(5);
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!f);
                        if (f) {
                            e();
                            f = false;
                            d.sendEmptyMessage(6);
                        }
                        fos.close();
                        is.close();
                    } catch (Exception ex) {
                        Log.e(a.b, "beginDownload ex");
                        ExUtils.printThrowableInfo(ex);
                        d.sendMessage(d.obtainMessage(4, ex.getMessage()));
                        try {
                            if (fos != null) fos.close();
                            if (is != null) is.close();
                        } catch (IOException ignored) {
                        }
                        e();
                    } finally {
                        Log.d(a.b, "download finish");
                        e = false;
                    }
                }
            }.start();
        }
	}
	
	public final void a() {
		f = true;
	}
	
	public final int b() {
		return i;
	}
	
	public final int c() {
		return h;
	}

	private File resolveInDir(String name) throws IOException {
        File target = new File(g, name);
        String base = new File(g).getCanonicalPath();
        if (!target.getCanonicalPath().startsWith(base + File.separator)) {
            throw new IOException("invalid file name: " + name);
        }
        return target;
    }

	private void e() {
        File file = new File(g, a_4);
        if (file.isFile()) {
            file.delete();
        }
    }

    public final String d() {
        String prodCode = AppConfig.getInstance().getProductCode();
        String downloadDir = "/gameApk/".concat(String.valueOf(prodCode));
        if (Environment.getExternalStorageState().equals("mounted")) {
            downloadDir = Environment.getExternalStorageDirectory() + downloadDir;
        } else {
            // 将下载目录切换到应用缓存下
            downloadDir = c.getCacheDir() + downloadDir;
        }
        File file = new File(downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        Log.e("quicksdk", "path:" + downloadDir);
        return downloadDir;
    }
}
