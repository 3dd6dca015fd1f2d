/*
 * Base for screens that edit one piece of group text. onCreate reads the group, builds an edit box
 * prefilled by the subclass's currentText and a save button, and hands the trimmed text to the
 * subclass's save. The subclass reports back through onSaved, which closes with RESULT_OK on
 * success or shows a toast and leaves the screen open. A missing group closes the screen before
 * any subclass method runs.
 */
package com.ixlatro.base.kit.group;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.GroupInfo;

/**
 * A group's ("groupInfo") text in an edit box; save hands the text to the screen, whose answer
 * ends the screen (RESULT_OK) or says it failed.
 */
public abstract class GroupTextEditActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    public EditText editText;
    public Button saveButton;

    /** The text the box starts with. */
    protected abstract String currentText();

    /**
     * Called on every save tap with the trimmed text; unless the implementation later calls
     * onSaved, the screen neither closes nor shows a failure.
     */
    protected abstract void save(String text);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before currentText is called, since subclasses read groupInfo there.
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        editText = new EditText(this);
        editText.setHint(getTitle());
        editText.setText(currentText());
        saveButton = new Button(this);
        saveButton.setText(R.string.save);
        // Trimmed, so text of only spaces reaches save as an empty string.
        saveButton.setOnClickListener(v -> save(editText.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(saveButton);
        setContentView(layout);
    }

    /**
     * Takes a Boolean so it can serve directly as a LiveData observer; null counts as failure, the
     * same as false.
     */
    protected void onSaved(Boolean success) {
        if (success != null && success) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.saveFailed, Toast.LENGTH_SHORT).show();
        }
    }
}
