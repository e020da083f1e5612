/*
 * Passes the context and uri to StorageUtils.getFileFromUri, which chooses file or content
 * handling by scheme. It returns null for a null uri or for a content uri with no path.
 */
package com.talraro.library.tools.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.talraro.library.tools.StorageUtils;

import java.io.File;

/**
 * Written from its callers: the file behind an image uri, a file uri
 * directly, a content uri through the resolver's data column (null when it has none). The callers
 * pass the context's own resolver, the one StorageUtils.getFileFromUri queries.
 */
public class UriUtils {

	public static File getFile(Context context, ContentResolver resolver, Uri uri) {
		return StorageUtils.getFileFromUri(context, uri);
	}
}
