/*
 * Keeps FileDownloader's status listener registered for the service's lifetime and forwards
 * waiting, downloading, paused, completed and failed events to the one SchoolDownLoadListener held
 * by the binder. Creating the service resumes all downloads, and destroying it pauses them all. A
 * client must bind to get the binder and then call setDownLoadListener; events that arrive before
 * both steps are dropped. Retrying, preparing and prepared events are never forwarded.
 */
package com.valvolio.yingchuang.newSchool;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnRetryableFileDownloadStatusListener;

/**
 * 文件下载服务
 */
public class SchoolDownLoadService extends Service implements OnRetryableFileDownloadStatusListener {
	/**
	 * Null until the first bind; each later bind replaces it and drops the listener set on the
	 * previous binder.
	 */
	private SchoolDownLoadBinder downLoadBinder;


	/**
	 * Callbacks matching the forwarded download events; each receives the library's
	 * DownloadFileInfo exactly as passed in.
	 */
	public interface SchoolDownLoadListener {
		/**
		 * 等待下载
		 *
		 * @param downloadFileInfo
		 */
		void onFileDownloadStatusWaiting(final DownloadFileInfo downloadFileInfo);

		/**
		 * 下载中
		 *
		 * @param downloadFileInfo
		 * @param downloadSpeed
		 * @param remainingTime
		 */
		void onFileDownloadStatusDownloading(final DownloadFileInfo downloadFileInfo, float
				downloadSpeed, long remainingTime);

		/**
		 * 下载失败
		 *
		 * @param url
		 * @param downloadFileInfo
		 * @param failReason
		 */
		void onFileDownloadStatusFailed(final String url, final DownloadFileInfo downloadFileInfo,
		                                final OnFileDownloadStatusListener
				                                .FileDownloadStatusFailReason failReason);

		/**
		 * 下载暂停
		 *
		 * @param downloadFileInfo
		 */
		void onFileDownloadStatusPaused(final DownloadFileInfo downloadFileInfo);

		/**
		 * 下载完成
		 *
		 * @param downloadFileInfo
		 */
		void onFileDownloadStatusCompleted(final DownloadFileInfo downloadFileInfo);
	}

	public class SchoolDownLoadBinder extends Binder {
		/**
		 * The service reads this field directly on every event; while it is null, events are
		 * ignored.
		 */
		SchoolDownLoadListener downLoadListener;

		public SchoolDownLoadBinder() {
		}

		public void setDownLoadListener(SchoolDownLoadListener downLoadListener) {
			this.downLoadListener = downLoadListener;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Makes a fresh binder on each onBind, so the listener must be set on the binder returned
		// here.
		downLoadBinder = new SchoolDownLoadBinder();
		return downLoadBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Registered before continueAll so that status events from the resumed downloads reach
		// this service.
		FileDownloader.registerDownloadStatusListener(this);
		FileDownloader.continueAll(true);
	}

	@Override
	public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
		// Every forwarded callback has the same guard: nothing happens unless a client has bound
		// and set a listener.
		if (downLoadBinder == null) {

		} else {
			if (downLoadBinder.downLoadListener == null) {

			} else {
				downLoadBinder.downLoadListener.onFileDownloadStatusWaiting(downloadFileInfo);
			}
		}
	}

	/**
	 * Not forwarded, like the prepared and preparing events below; SchoolDownLoadListener has no
	 * callback for them.
	 */
	@Override
	public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes) {

	}

	@Override
	public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {

	}

	@Override
	public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

	}

	@Override
	public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float
			downloadSpeed, long remainingTime) {
		if (downLoadBinder == null) {

		} else {
			if (downLoadBinder.downLoadListener == null) {

			} else {
				downLoadBinder.downLoadListener.onFileDownloadStatusDownloading(downloadFileInfo,
						downloadSpeed, remainingTime);
			}
		}
	}

	@Override
	public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {
		if (downLoadBinder == null) {

		} else {
			if (downLoadBinder.downLoadListener == null) {

			} else {
				downLoadBinder.downLoadListener.onFileDownloadStatusPaused(downloadFileInfo);
			}
		}
	}

	@Override
	public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
		if (downLoadBinder == null) {

		} else {
			if (downLoadBinder.downLoadListener == null) {

			} else {
				downLoadBinder.downLoadListener.onFileDownloadStatusCompleted(downloadFileInfo);
			}
		}
	}

	@Override
	public void onFileDownloadStatusFailed(String url, DownloadFileInfo
			downloadFileInfo, FileDownloadStatusFailReason
			                                       failReason) {
		if (downLoadBinder == null) {

		} else {
			if (downLoadBinder.downLoadListener == null) {

			} else {
				downLoadBinder.downLoadListener.onFileDownloadStatusFailed(url, downloadFileInfo,
						failReason);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered so that no events reach the destroyed service, then every download is
		// paused so none keeps running without it.
		FileDownloader.unregisterDownloadStatusListener(this);
		FileDownloader.pauseAll();
	}
}
