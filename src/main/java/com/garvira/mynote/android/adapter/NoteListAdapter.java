/*
 * Feeds one RecyclerView that shows every folder name first and then every note, using view type 1
 * for folder rows and 0 for note rows. Note rows come after the folders, so a note's list index is
 * its adapter position minus the folder count. That count lives in fSize, which getItemViewType
 * refreshes; RecyclerView asks for the view type before creating or binding a row, so
 * onBindViewHolder sees the current value. Taps on cards and folders go to one shared listener
 * that can read the adapter position from the view's tag, and deletes go to the
 * HandleDeleteNoteListener with the note id.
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

public class NoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
      private Context context;
      private List folderNameList;
      /**
       * Counts cached by getItemCount and rewritten on each call.
       */
      private int noteListNum, folderListNum;
      HandleDeleteNoteListener handleDeleteNoteListener;
      
      
	public NoteListAdapter(Context context, List folderName,
			List<NoteModel> noteList, View.OnClickListener onClickListener, HandleDeleteNoteListener handleDeleteNoteListener) {
		this.context = context;
		this.noteList = noteList;
		this.onClickListener = onClickListener;
		this.folderNameList = folderName;
		this.handleDeleteNoteListener = handleDeleteNoteListener;
		
	}

	List<NoteModel> noteList;
    View.OnClickListener onClickListener;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_folder_item, parent, false);
            holder = new FolderHolder(view, onClickListener);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notelist_item, parent, false);
        holder = new NoteListHolder(v, onClickListener);
        }
        return holder;
    }

    /**
     * Number of folder rows, set in getItemViewType; positions below it are folders.
     */
    int fSize;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: with 2 folders and 3 notes, position 3 binds noteList.get(1).
        if (position >= fSize) {
            if (holder instanceof NoteListHolder) {
                final NoteListHolder itemHolder = (NoteListHolder) holder;
                final NoteModel noteModel = noteList.get(position - fSize);
                // A note without a title shows its description instead, cut to the first 10
                // characters plus "..... " when it has 10 or more: "Buy milk and eggs" becomes
                // "Buy milk a..... ".
                if (noteModel.getTittle() != null && !noteModel.getTittle().equals("")) {
                	itemHolder.note_tittle.setText(noteModel.getTittle());
                } else {
            		if (noteModel.getDesc().length() < 10) {
            			itemHolder.note_tittle.setText(noteModel.getDesc());
            		} else {
            			itemHolder.note_tittle.setText(noteModel.getDesc().substring(0, 10) + "..... ");
            		}
            	}
            		
            	// The edited date is stored as a string of epoch milliseconds, which is parsed
            	// here and formatted relative to now.
            	itemHolder.created_date.setText(UiUtil.getTimeData(Long.parseLong(noteModel.getEditedDate()), context));
            	// The tags hold the adapter position so the shared click listener can tell which
            	// row was tapped.
            	itemHolder.parent_card.setTag(Integer.valueOf(position));
            	itemHolder.tv_list_item_delete.setTag(Integer.valueOf(position));
            	itemHolder.parent_card.setTag(Integer.valueOf(position));
            	// The color is a 1-based index into the note_color typed array, so 1 picks its
            	// first entry; an entry that cannot be read yields 0, a fully transparent color.
            	// The TypedArray is recycled right after use.
            	int type = Integer.parseInt(noteModel.getColor());
            	TypedArray ta = context.getResources().obtainTypedArray(R.array.note_color);
        		itemHolder.parent_layout.setBackgroundColor(ta.getColor(type-1, 0));
        		ta.recycle();
            	itemHolder.tv_list_item_delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The delete view acts only when the swipe layout reports it revealed, and
						// it deletes by note id, so the action does not depend on the row's
						// position.
						if (itemHolder.swipeLayout.isDleteVisible()) {
							Log.d("pos", "pos"+position);
							handleDeleteNoteListener.deleteNote(noteModel.getId());
						}	
					}
				});
            }
        } else {
            // Folder positions index folderNameList directly, and each element is cast to String.
            FolderHolder folderHolder = (FolderHolder)holder;
            String folderName = (String)folderNameList.get(position);
            folderHolder.folder_name.setText(folderName);
    	    folderHolder.parent_layout.setTag(Integer.valueOf(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null folder list counts as zero folders, which makes every row a note.
        if (folderNameList != null) {
            fSize = folderNameList.size();
        } else {
            fSize = 0;
        }
        return  (position < fSize) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Either list may be null, and a null list counts as empty.
        if (noteList == null) {
            noteListNum = 0;
        } else {
            noteListNum = noteList.size();
        }
        
        if (folderNameList == null) {
            folderListNum = 0;
        } else {
            folderListNum = folderNameList.size();
        }
        return (noteListNum + folderListNum) ;
    }
	
    /**
     * Both replacement methods swap in the caller's list object and redraw every row, so later
     * changes to that list show up on the next redraw.
     */
    public void notifyDataChanged(List folderList) {
        folderNameList = folderList;
    	notifyDataSetChanged();
    }
    
    public void notifyDataChang(ArrayList<NoteModel> tempElements) {
    	noteList = tempElements;
    	notifyDataSetChanged();
    }
    
   /**
    * Holds the views of one note row; swipe is enabled so the delete view can be revealed, and
    * taps on the card go to the shared listener.
    */
   public static class NoteListHolder extends RecyclerView.ViewHolder {
    	
        private TextView note_tittle, created_date, tv_list_item_delete;
        private CardView parent_card;
        private RelativeLayout parent_layout;
        private SwipeLayout swipeLayout;
       
		public NoteListHolder(View itemView, View.OnClickListener listner) {
			super(itemView);
			
			parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
			note_tittle = (TextView) itemView.findViewById(R.id.note_tittle);
			created_date = (TextView) itemView.findViewById(R.id.created_date);
			tv_list_item_delete = (TextView) itemView.findViewById(R.id.tv_list_item_delete);
			parent_card = (CardView) itemView.findViewById(R.id.parent_card);
			swipeLayout =(SwipeLayout) itemView.findViewById(R.id.swipe_list_details_item);
			swipeLayout.setSwipeEnabled(true);
			parent_card.setOnClickListener(listner);
		}
    	
    }
   
    /**
     * Inner, non-static holder for a folder row; taps on parent_layout go to the shared listener,
     * which finds the folder's position in that layout's tag.
     */
    class FolderHolder extends RecyclerView.ViewHolder {
        
        TextView folder_name;
        RelativeLayout parent_layout;
        
       public FolderHolder(View itemView, View.OnClickListener clickListner) {
			super(itemView);
			itemView.setClickable(true);
            folder_name = (TextView) itemView.findViewById(R.id.folder_name);
            parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            parent_layout.setOnClickListener(clickListner);
		}
    	
    }	
}
