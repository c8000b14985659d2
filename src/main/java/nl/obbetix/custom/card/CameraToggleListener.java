/*
 * Opens the camera from the code area, but only while no code has been typed.
 */
package nl.obbetix.custom.card;

import android.view.View;

final class CameraToggleListener implements View.OnClickListener
{
    final CardWidget widget;

    CameraToggleListener(CardWidget cardWidget) {
        this.widget = cardWidget;
    }

    @Override
    public final void onClick(View v) {
        if (widget.codeField.getText().toString().equals("")) {
            // Only the first opening receives true. After that the flag is cleared, so later
            // openings pass false.
            widget.cameraControl.open(widget.allowCamera);
            if (widget.allowCamera) widget.allowCamera = false;
        }
    }
}
