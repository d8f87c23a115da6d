/*
 * Turns the cards list into RecyclerView rows. The holder looks up its four TextViews once,
 * onBindViewHolder copies the card at a position into them, and getItemCount limits positions to
 * the list's size.
 */
package com.obnerio.creditcardgenerator;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per stored card: its number and type, and its name and expiry when set.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

  /**
   * Filled from outside this class; RecyclerView only rebinds rows after the adapter is told the
   * list changed.
   */
  List<CreditCard> cards = new ArrayList<>();

  @Override public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false gives the row its layout params and leaves attaching
    // it to RecyclerView.
    return new CardViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_item, parent, false));
  }

  @Override public void onBindViewHolder(CardViewHolder holder, int position) {
    CreditCard card = cards.get(position);
    holder.ccn.setText(card.ccn);
    holder.type.setText(card.type);
    holder.name.setText(card.name);
    holder.exp.setText(card.exp);
  }

  @Override public int getItemCount() {
    return cards.size();
  }

  class CardViewHolder extends RecyclerView.ViewHolder {

    TextView ccn, type, name, exp;

    public CardViewHolder(View itemView) {
      super(itemView);
      ccn = itemView.findViewById(R.id.ccn);
      type = itemView.findViewById(R.id.type);
      name = itemView.findViewById(R.id.name);
      exp = itemView.findViewById(R.id.exp);
    }
  }
}
