// Stand-in for the Vungle SDK, which can't run here: only what the app's library callbacks use.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class MraidJsLoader$downloadJs$1$2 {

    public static void b(File a, File b, File c) {}

    public static void a(AssetDownloadListener.DownloadError a, DownloadRequest b, File c) {}
}
