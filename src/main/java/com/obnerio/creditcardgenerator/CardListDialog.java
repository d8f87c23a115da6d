/*
 * Shows a list of card types in a dialog and reports the tapped type through a listener. The
 * caller stores the list and the listener with setTypes and setOnClickListener before showing the
 * dialog. onCreateView then passes both to a new CardsDialogAdapter in a vertical list.
 */
package com.obnerio.creditcardgenerator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CardListDialog extends DialogFragment {

  private CardsDialogAdapter adapter;
  private RecyclerView recyclerView;
  private CardsDialogAdapter.OnClickListener onClickListener;
  private List<CardType> types;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.cards_dialog, container, false);
    recyclerView = view.findViewById(R.id.recycler);
    // Reads the fields once; a later setTypes call swaps only this field, not the list the adapter
    // already holds.
    adapter = new CardsDialogAdapter(types, onClickListener);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    return view;
  }

  public void setTypes(List<CardType> types) {
    this.types = types;
  }

  public void setOnClickListener(CardsDialogAdapter.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }
}
