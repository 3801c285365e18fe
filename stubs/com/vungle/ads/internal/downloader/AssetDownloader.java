// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal.downloader;

public class AssetDownloader {

    public static void a(AssetDownloader a, DownloadRequest b, AssetDownloadListener c) {}
}
