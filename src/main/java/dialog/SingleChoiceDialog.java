package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import res.R;

/**
 * The SDK's own single-choice list, used where the system dialog is not preferred: the current
 * item is checked, and a tap hands the item's text to the listener and closes the dialog.
 */
public class SingleChoiceDialog extends Dialog {

    public interface OnItemSelected {
        void onSelected(String item);
    }

    public SingleChoiceDialog(Activity activity, String title, String[] items, String selected, OnItemSelected listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nstation_single_choice);
        ((TextView) findViewById(R.id.choiceTitle)).setText(title);
        ListView list = findViewById(R.id.choiceList);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int index = Arrays.asList(items).indexOf(selected);
        if (index >= 0) {
            list.setItemChecked(index, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onSelected(items[position]);
            dismiss();
        });
    }
}
