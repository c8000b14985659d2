/*
 * Input wrapper whose skip keeps going until n bytes are passed or the stream ends.
 */
package nl.obbetix.facebook.graphapi;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Skips as far as asked unless the stream ends: BitmapFactory takes a short skip on a slow
 * connection for the end of the image.
 */
final class FlushableInputStream extends FilterInputStream
{
	FlushableInputStream(InputStream in)
	{
		super(in);
	}

	@Override
	public long skip(long n) throws IOException
	{
		long skipped = 0;
		while (skipped < n)
		{
			long step = in.skip(n - skipped);
			// When the inner skip moves nothing, one byte is read instead: -1 ends the loop,
			// anything else counts as one skipped byte. Example: n 10 with skips of 4 and then 0,
			// followed by a read, makes 5 so far.
			if (step == 0)
			{
				if (read() < 0)
				{
					break;
				}
				step = 1;
			}
			skipped += step;
		}
		return skipped;
	}
}
