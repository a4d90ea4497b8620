/*
 * Starts a download for a url after FileDownloader.detect has checked it. A newly detected file is
 * created and started in the library's save directory under the given name, and a url that already
 * exists is simply started again. Only the new-file path posts an EventBusInfo flagged
 * "SchoolDownLoadUtil".
 */
package com.valvolio.yingchuang.newSchool;

import android.os.Bundle;

import com.valvolio.yingchuang.eventBus.EventBusInfo;

import org.greenrobot.eventbus.EventBus;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

/**
 * 文件下载Util
 */
public class SchoolDownLoadUtil {
	public static void downLoadFile(String url, final String newFileName) {
		FileDownloader.detect(url, new OnDetectBigUrlFileListener() {
			@Override
			public void onDetectNewDownloadFile(String url, String fileName, String
					saveDir, long fileSize) {
				// The extension comes from the url's suffix: a url ending in .mp4 with newFileName
				// "lesson" is saved as lesson.mp4. A url ending in neither .mp4 nor .mp3 creates
				// no download, yet the event below is still posted.
				if(url.endsWith(".mp4")) {
					FileDownloader.createAndStart(url, saveDir, newFileName + ".mp4");
				}else if(url.endsWith(".mp3")){
					FileDownloader.createAndStart(url, saveDir, newFileName + ".mp3");
				}
				Bundle bundle = new Bundle();
				bundle.putString("flag","SchoolDownLoadUtil");
				EventBus.getDefault().post(new EventBusInfo(bundle));
			}

			@Override
			public void onDetectUrlFileExist(String url) {
				// Starts the existing download for this url again; newFileName is not used here
				// and no event is posted.
				FileDownloader.start(url);
			}

			@Override
			public void onDetectUrlFileFailed(String url, DetectBigUrlFileFailReason
					failReason) {
				// 建议：失败原因是 “网络错误” 的情况下，调用 retry 方法重连
				if (OnFileDownloadStatusListener.FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(failReason.getType())) {

				} else if(OnFileDownloadStatusListener.FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals
						(failReason.getType())
						|| OnFileDownloadStatusListener.FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(failReason
						.getType())
						|| OnFileDownloadStatusListener.FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(failReason
						.getType())){

				}
			}

		});
	}
}
