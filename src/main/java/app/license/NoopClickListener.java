/*
 * Dialog button handler whose onClick ignores both the dialog and which button was pressed.
 */
package app.license;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
