/*
 * Binds a list of card types to rows that each show an icon and a name, and passes a row tap to
 * the listener as the CardType at that row. The list and listener come from the two-argument
 * constructor or the setters, and the inner view holder reads both from the enclosing adapter when
 * a row is clicked.
 */
package com.obnerio.creditcardgenerator;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CardsDialogAdapter extends RecyclerView.Adapter<CardsDialogAdapter.DialogViewHolder> {

  List<CardType> types;
  OnClickListener onClickListener;

  /**
   * Starts with an empty list, so getItemCount is 0 until setTypes is called.
   */
  public CardsDialogAdapter() {
    types = new ArrayList<>();
  }

  public void setTypes(List<CardType> types) {
    this.types = types;
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  public CardsDialogAdapter(List<CardType> types, OnClickListener onClickListener) {
    this.types = types;
    this.onClickListener = onClickListener;
  }

  @Override public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new DialogViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.dialog_item, parent, false));
  }

  @Override public void onBindViewHolder(DialogViewHolder holder, int position) {
    CardType cardType = types.get(position);
    holder.icon.setImageResource(cardType.drawable);
    holder.name.setText(cardType.name);
  }

  @Override public int getItemCount() {
    // A null list counts as empty, so the two-argument constructor may be given null.
    return (types != null) ? types.size() : 0;
  }

  public interface OnClickListener {
    void onClick(CardType cardType);
  }

  class DialogViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;

    public DialogViewHolder(final View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.icon);
      name = itemView.findViewById(R.id.name);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // getAdapterPosition finds the row at click time; the listener is called without a null
          // check, so it must be set before a row is tapped.
          onClickListener.onClick(types.get(getAdapterPosition()));
        }
      });
    }
  }
}
