/*
 * STAND-IN for the Twitter library's status update (c.d). Posting is not had here, so attaching
 * the media to send is refused.
 */
package c;

import java.io.File;

public class d {

	public d(String status) {
	}

	public d a(File media) throws f {
		throw new f("posting is not available");
	}
}
