/*
 * Turns messages into progress-dialog updates for a PdfUnit: arg1 values up to 100 show the dialog
 * and set its progress, and any higher value hides it.
 */
package nl.obbetix.custom;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PdfHandler extends Handler {
	final PdfUnit unit;

	PdfHandler(PdfUnit pdfUnit) {
		super();
		this.unit = pdfUnit;
	}

	@Override
	public final void handleMessage(Message msg) {
		Log.d("pdf", "msg.arg " + msg.arg1);
		// For example, arg1 = 42 shows the dialog at 42, while 101 hides it.
		if (msg.arg1 > 100) {
			this.unit.progressDialog.hide();
		} else {
			this.unit.progressDialog.show();
			this.unit.progressDialog.setProgress(msg.arg1);
		}

	}
}
