/*
 * Shows a list of names as single-choice rows, with the row equal to selectedState checked. Each
 * ViewHolder is its own row click listener and forwards the tapped adapter position to the
 * AdapterView.OnItemClickListener, passing null for the parent. The selection is fixed at
 * construction, so a tap does not move the check mark here.
 */
package com.obtarix.android.manager.viewhelpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists state or province names with the currently selected one checked, and reports a tapped row
 * to an AdapterView.OnItemClickListener with its position.
 */
public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.ViewHolder> {

    private final List<String> statesList;
    /**
     * Compared with equals against each name; null checks no row.
     */
    private final String selectedState;
    private AdapterView.OnItemClickListener onItemClickListener;

    public StateListAdapter(List<String> statesList, String selectedState) {
        this.statesList = statesList;
        this.selectedState = selectedState;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String state = statesList.get(position);
        holder.text.setText(state);
        // Set on every bind, because a recycled row keeps the checked state of the name it showed
        // before.
        holder.text.setChecked(state.equals(selectedState));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return statesList == null ? 0 : statesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CheckedTextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes up while a row is being removed or the data awaits a new layout;
            // such taps are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // getItemId is RecyclerView.NO_ID here, since this adapter does not provide stable
                // ids.
                onItemClickListener.onItemClick(null, v, position, getItemId());
            }
        }
    }
}
