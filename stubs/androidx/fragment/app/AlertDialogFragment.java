// Stand-in for a DialogFragment of the app's fragment library: an alert with a title, a message and two buttons, each running its action and closing the dialog.
package androidx.fragment.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {

    private final String title;
    private final String message;
    private final String negativeText;
    private final Runnable negativeAction;
    private final String positiveText;
    private final Runnable positiveAction;

    public AlertDialogFragment(String title, String message, String negativeText, Runnable negativeAction,
                               String positiveText, Runnable positiveAction) {
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.negativeAction = negativeAction;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, (dialog, which) -> run(negativeAction))
                .setPositiveButton(positiveText, (dialog, which) -> run(positiveAction))
                .create();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
