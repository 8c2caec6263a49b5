package androidx.exifinterface.media;

import java.io.IOException;

/**
 * Stand-in for AndroidX's ExifInterface, which no registry here serves: it hands on to the
 * framework's.
 */
public class ExifInterface extends android.media.ExifInterface {
	/**
	 * Unlike AndroidX's own parser, this inherits the framework's.
	 */
	public ExifInterface(String path) throws IOException {
		super(path);
	}
}
