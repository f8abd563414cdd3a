/*
 * Feeds a RecyclerView with notes only, one row per NoteModel, so adapter positions map straight
 * to list indexes. Each row shows the note's title or a short piece of its description, its edited
 * time relative to now, and a background color chosen by the note's color index. Taps on a card go
 * to one shared listener that reads the position from the card's tag, and tapping the revealed
 * delete view passes the note id to HandleDeleteNoteListener.
 */
package com.garvira.mynote.android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvira.mynote.android.R;
import com.garvira.mynote.android.UiUtil;
import com.garvira.mynote.android.model.NoteModel;
import com.garvira.mynote.android.ui.HandleDeleteNoteListener;
import com.garvira.mynote.android.util.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class NoteWithOutFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
      private Context context;
      private HandleDeleteNoteListener handleDeleteNoteListener;
      
      
	public NoteWithOutFolderAdapter(Context context,
			List<NoteModel> noteList, View.OnClickListener onClickListener, HandleDeleteNoteListener handleDeleteNoteListener) {
		this.context = context;
		this.noteList = noteList;
		this.onClickListener = onClickListener;
		this.handleDeleteNoteListener = handleDeleteNoteListener;
	}

	List<NoteModel> noteList;
    View.OnClickListener onClickListener;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Every row uses the same note layout, so viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notelist_item, parent, false);
        holder = new NoteListHolder(v, onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NoteListHolder) {
            final NoteListHolder itemHolder = (NoteListHolder) holder;
            final NoteModel noteModel = noteList.get(position);
            		// Untitled notes show their description, cut to 10 characters plus "..... "
            		// when it has 10 or more, so a 12-character description keeps only its first
            		// 10.
            		if (noteModel.getTittle() != null && !noteModel.getTittle().equals("")) {
                    	itemHolder.note_tittle.setText(noteModel.getTittle());
                    } else {
                		if (noteModel.getDesc().length() < 10) {
                			itemHolder.note_tittle.setText(noteModel.getDesc());
                		} else {
                			itemHolder.note_tittle.setText(noteModel.getDesc().substring(0, 10) + "..... ");
                		}
                	}
            // Parses the stored string as epoch milliseconds before formatting it.
            itemHolder.created_date.setText(UiUtil.getTimeData(Long.parseLong(noteModel.getEditedDate()), context));
            itemHolder.parent_card.setTag(Integer.valueOf(position));
            // The 1-based color index is shifted to the array's 0-based index, so color 2 picks
            // the second entry; the TypedArray must be recycled after reading.
            int type = Integer.parseInt(noteModel.getColor());
        	TypedArray ta = context.getResources().obtainTypedArray(R.array.note_color);
    		itemHolder.parent_layout.setBackgroundColor(ta.getColor(type-1, 0));
    		ta.recycle();
    		itemHolder.tv_list_item_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Deletion happens only while the swipe layout shows the delete view, and the
					// id, not the position, tells the listener which note to remove.
					if (itemHolder.swipeLayout.isDleteVisible()) {
						Log.d("pos", "pos"+position);
						handleDeleteNoteListener.deleteNote(noteModel.getId());
					}	
				}
			});
            }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (noteList == null) ? 0 : noteList.size();
    }
	
    
    /**
     * Replaces the whole list and redraws every row.
     */
    public void notifyDataChang(ArrayList<NoteModel> tempElements) {
    	noteList = tempElements;
    	notifyDataSetChanged();
    }
    
   /**
    * Holds the views of one note row; enabling swipe lets the delete view be revealed, and card
    * taps go to the shared listener.
    */
   public static class NoteListHolder extends RecyclerView.ViewHolder {
    	
        private TextView note_tittle, created_date, tv_list_item_delete;
        private CardView parent_card;
        private RelativeLayout parent_layout;
        private SwipeLayout swipeLayout;
        
		public  NoteListHolder(View itemView, View.OnClickListener listner) {
			super(itemView);
			note_tittle = (TextView) itemView.findViewById(R.id.note_tittle);
			created_date = (TextView) itemView.findViewById(R.id.created_date);
			parent_card = (CardView) itemView.findViewById(R.id.parent_card);
			parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
			tv_list_item_delete = (TextView) itemView.findViewById(R.id.tv_list_item_delete);
			swipeLayout =(SwipeLayout) itemView.findViewById(R.id.swipe_list_details_item);
			swipeLayout.setSwipeEnabled(true);
			parent_card.setOnClickListener(listner);
		}
    	
    }
}
