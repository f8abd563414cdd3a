/*
 * A dialog that shows nine colour swatches. Clicking one tells the host editor which colour index
 * was chosen and then closes the dialog. The swatch ids form a 3×3 grid, layout11 to layout33, and
 * each maps to an index from 1 to 9 in row order. The host activity is cast directly to
 * CreateNewNoteActivity, so the dialog only works when shown from that activity, as
 * CreateNewNoteActivity.onClick does. No state is kept between showings; the chosen colour lives
 * only in the activity's `type` field.
 */
package com.garvira.mynote.android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvira.mynote.android.R;

public class MulticolorChooserDialogue extends DialogFragment implements View.OnClickListener {
    private TextView cancel_tv;
    private EditText folder_name_edtv;
    private TextView create_tv;
    /**
     * Clickable swatch views; the two digits in each name give its row and column in the grid.
     */
    private View  layout11, layout12, layout13, layout21, layout22, layout23, layout31, layout32, layout33;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view to its own
        // window.
        View rootView = inflater.inflate(R.layout.dialogue_multicolor, container, false);
        layout11 = rootView.findViewById(R.id.layout11);
        layout12 = rootView.findViewById(R.id.layout12);
        layout13 = rootView.findViewById(R.id.layout13);
        layout21 = rootView.findViewById(R.id.layout21);
        layout22 = rootView.findViewById(R.id.layout22);
        layout23 = rootView.findViewById(R.id.layout23);
        layout31 = rootView.findViewById(R.id.layout31);
        layout32 = rootView.findViewById(R.id.layout32);
        layout33 = rootView.findViewById(R.id.layout33);
        layout11.setOnClickListener(this);
        layout12.setOnClickListener(this);
        layout13.setOnClickListener(this);
        layout21.setOnClickListener(this);
        layout22.setOnClickListener(this);
        layout23.setOnClickListener(this);
        layout31.setOnClickListener(this);
        layout32.setOnClickListener(this);
        layout33.setOnClickListener(this);
        return rootView;

    }

    @Override
    public void onClick(View view) {
        // Row r and column c map to index (r−1)×3+c. For example, layout23 gives (2−1)×3+3 = 6,
        // which noteColor paints with R.color.layout23.
        switch (view.getId()){
            case R.id.layout11:
                ((CreateNewNoteActivity)getActivity()).noteColor(1);
                dismiss();
                break;
            case R.id.layout12:
                ((CreateNewNoteActivity)getActivity()).noteColor( 2);
                dismiss();
                break;
            case R.id.layout13:
                ((CreateNewNoteActivity)getActivity()).noteColor( 3);
                dismiss();
                break;
            case R.id.layout21:
                ((CreateNewNoteActivity)getActivity()).noteColor( 4);
                dismiss();
                break;
            case R.id.layout22:
                ((CreateNewNoteActivity)getActivity()).noteColor( 5);
                dismiss();
                break;
            case R.id.layout23:
                ((CreateNewNoteActivity)getActivity()).noteColor( 6);
                dismiss();
                break;
            case R.id.layout31:
                ((CreateNewNoteActivity)getActivity()).noteColor( 7);
                dismiss();
                break;
            case R.id.layout32:
                ((CreateNewNoteActivity)getActivity()).noteColor( 8);
                dismiss();
                break;
            case R.id.layout33:
                ((CreateNewNoteActivity)getActivity()).noteColor( 9);
                dismiss();
                break;
        }
    }
}
