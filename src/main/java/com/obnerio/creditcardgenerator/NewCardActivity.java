/*
 * Lets the user pick one of four card types by tapping its icon, type a name, and save a generated
 * card. The chosen type is kept as a string. On save, getBinFromType picks a random prefix for
 * that type and sets length, and the card gets a random expiry before SqliteHelper stores it. The
 * activity then sets RESULT_OK and finishes.
 */
package com.obnerio.creditcardgenerator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Random;

public class NewCardActivity extends AppCompatActivity implements View.OnClickListener{

    EditText name;
    Button save;
    ImageView visa,master,express;
    private ImageView discover;
    String type;
    /**
     * Set only inside getBinFromType; it stays 0 until the first save.
     */
    int length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_card);

        name = findViewById(R.id.name);
        save = findViewById(R.id.save);
        visa = findViewById(R.id.visa);
        master = findViewById(R.id.master);
        express = findViewById(R.id.express);
        discover = findViewById(R.id.discover);

        // Visa is the default choice, though no icon gets a border until one is tapped.
        type="visa";

        visa.setOnClickListener(this);
        master.setOnClickListener(this);
        express.setOnClickListener(this);
        save.setOnClickListener(this);
        discover.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each icon case records its type, puts a border on that icon and clears the other three
        // with resource 0, so at most one icon shows a border.
        switch (v.getId()){
            case R.id.visa:
                type="visa";
                visa.setBackgroundResource(R.drawable.border);
                master.setBackgroundResource(0);
                express.setBackgroundResource(0);
                discover.setBackgroundResource(0);
                break;
            case R.id.master:
                type="master";
                master.setBackgroundResource(R.drawable.border);
                visa.setBackgroundResource(0);
                express.setBackgroundResource(0);
                discover.setBackgroundResource(0);
                break;
            case R.id.express:
                type="express";
                express.setBackgroundResource(R.drawable.border);
                master.setBackgroundResource(0);
                visa.setBackgroundResource(0);
                discover.setBackgroundResource(0);
                break;
            case R.id.discover:
                type="discover";
                discover.setBackgroundResource(R.drawable.border);
                master.setBackgroundResource(0);
                visa.setBackgroundResource(0);
                express.setBackgroundResource(0);
                break;
            case R.id.save:

                CardGenerator generator = new CardGenerator();
                Random r = new Random();
                // Month is 1 to 12 and year 17 to 26, unpadded: nextInt(12)=2 and nextInt(10)=9
                // give "3/26".
                String mm = ""+(r.nextInt(12)+1);
                String yy = ""+(r.nextInt(10)+17);
                // Java evaluates arguments left to right, so getBinFromType sets length before
                // length is read.
                CreditCard card = new CreditCard(0,generator.generate(getBinFromType(type),length),name.getText().toString(),mm+"/"+yy,type);
                SqliteHelper sql = new SqliteHelper(this);
                sql.addCard(card);

                // When this activity is embedded in a parent, the result is set on the parent
                // instead.
                if(getParent() == null) {
                    setResult(Activity.RESULT_OK);
                } else {
                    getParent().setResult(Activity.RESULT_OK);
                }

                finish();

                break;
        }
    }

    /**
     * Returns a random prefix from the type's list in CardGenerator and, as a side effect, sets
     * length: 15 for express, 16 for the others.
     */
    private String getBinFromType(String type) {
        String bin;
        Random r = new Random();
        switch (type){
            case "master":
                length = 16;
                bin = CardGenerator.MASTERCARD_PREFIX_LIST
                        [r.nextInt(CardGenerator.MASTERCARD_PREFIX_LIST.length)];
                break;
            case "express":
                length = 15;
                bin = CardGenerator.AMEX_PREFIX_LIST
                        [r.nextInt(CardGenerator.AMEX_PREFIX_LIST.length)];
                break;
            case "discover":
                length = 16;
                bin = CardGenerator.DISCOVER_PREFIX_LIST
                        [r.nextInt(CardGenerator.DISCOVER_PREFIX_LIST.length)];
                break;
            // default sits above case "visa" and falls through, so any unknown type is treated as
            // visa.
            default:
            case "visa":
                length = 16;
                bin = CardGenerator.VISA_PREFIX_LIST
                        [r.nextInt(CardGenerator.VISA_PREFIX_LIST.length)];
                break;
        }
        return bin;
    }
}
