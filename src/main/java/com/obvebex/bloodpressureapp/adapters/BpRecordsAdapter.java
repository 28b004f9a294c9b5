/*
 * Feeds a RecyclerView with blood-pressure records. onCreateViewHolder inflates one record_card
 * row per holder, and MyViewHolder looks up that row's views once. onBindViewHolder then copies a
 * Note's time, readings and weight into those views and picks a stage icon. The row count follows
 * the list's current size.
 */
package com.obvebex.bloodpressureapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.List;

public class BpRecordsAdapter extends RecyclerView.Adapter<BpRecordsAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so positions given to onBindViewHolder index
     * straight into whatever the caller has put in it.
     */
    private List<Note> notesList;

    /**
     * Caches each row's views so findViewById runs once per inflated row, not on every bind; every
     * id used here must exist in the record_card layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView user_systolic, user_diastolic, user_pulse, user_time, user_weight;
        public ImageView stage;

        public MyViewHolder(View view) {
            super(view);
            user_systolic = view.findViewById(R.id.user_systolic);
            user_diastolic = view.findViewById(R.id.user_diastolic);
            user_pulse = view.findViewById(R.id.user_pulse);
            stage = view.findViewById(R.id.user_stage);
            user_time = view.findViewById(R.id.user_time);
            user_weight = view.findViewById(R.id.user_weight);
        }
    }


    public BpRecordsAdapter(Context context, List<Note> notesList) {
        this.context = context;
        this.notesList = notesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own size parameters are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Note note = notesList.get(position);
        holder.user_time.setText(note.getUser_time());
        holder.user_systolic.setText(note.getUser_systolic());
        holder.user_diastolic.setText(note.getUser_diastolic());
        holder.user_pulse.setText(note.getUser_pulse());
        // Kilos and grams are joined as text with a dot, e.g. "72" and "5" give "72.5Kgs", while
        // "72" and "500" give "72.500Kgs".
        holder.user_weight.setText(note.getUser_weightkgs() + "." + note.getUser_weightgrams() + "Kgs");


        // The stage strings must match exactly what was stored: "OPTIMAL", "NORMAL" and "HIGH",
        // case-sensitive. equals is called on the literal, so a null stage falls through to the
        // else branch. A recycled row may have had its icon hidden, so it is shown again first.
        holder.stage.setVisibility(View.VISIBLE);
        // Each matching stage sets its own image so a reused row never keeps the previous record's
        // icon: "OPTIMAL" shows the sad smiley, "NORMAL" the good smiley and "HIGH" the sweating
        // smiley.
        if("OPTIMAL".equals(note.getUser_stage())){
            holder.stage.setImageResource(R.drawable.ic_sad_smiley);


        }else if("NORMAL".equals(note.getUser_stage())){
            holder.stage.setImageResource(R.drawable.ic_good_smiley);

        }else if("HIGH".equals(note.getUser_stage())){
            holder.stage.setImageResource(R.drawable.ic_sweating_smiley);

        }else{
            // Any other stage value, null included, hides the icon and frees its space in the row.
            holder.stage.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so it tracks the shared list as the caller changes it.
        return notesList.size();
    }
}
