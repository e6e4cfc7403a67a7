/*
 * Shows the captions stored under the "users", "favourite" and "caption" keys as a list of cards.
 * Each card can copy its text, share it as plain text, or remove it from that path and write it
 * back through its check box. onCreateView builds the query, the FirebaseRecyclerAdapter and the
 * layout, and the adapter only receives data between startListening in onStart and stopListening
 * in onStop. Each bound row gets a Providerclass holder whose click and check listeners capture
 * that row's Caption, while the copy listener keeps its clipboard and clip in fields of the
 * enclosing screen.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.i;

import c.b.a.b.f_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

public class fav_caption extends i {
    public TextView emptytext;
    public Typeface type;
    /**
     * dataCaption and clipCaption are written on every copy tap from any row, so they hold only
     * the most recent clip.
     */
    public ClipData dataCaption;
    public ClipboardManager clipCaption;
    public ClipData dataHash;
    public ClipboardManager clipHash;
    public h_2 mDatabase;
    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Caption, Providerclass> RVadapter;
    public String u_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fav_caption, container, false);

//        Retrieve data from database
        mDatabase = k.b().c().a("users").a(FirebaseAuth.getInstance().a().h())
                .a("favourite").a("caption");
        mDatabase.a(true);

        recyclerView = rootView.findViewById(R.id.RecycleFavCaption);
        emptytext = rootView.findViewById(R.id.noLikeCaption);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only this second manager stays attached, because setLayoutManager replaces the one set a
        // line earlier.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.a(true);
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);

        type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/new_qbc.ttf");
        emptytext.setTypeface(type);

        // The query drives the list: the parser turns each snapshot into a Caption, the snapshots
        // pair it with the query, and the resulting options are the only input the adapter
        // receives.
        t query = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("caption").b();
        recyclerView.m();

        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Caption.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 options = new f_2<>(snapshots, null, null);

        RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(options) {
            @Override
            public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.caption_card, null);
                return new Providerclass(view);
            }

            @Override
            public void onBindViewHolder(Providerclass holder, int position, final Caption model) {
                holder.setCption(model.getCaption());
                // Binding any row hides the empty-state text; nothing in this method makes it
                // visible again.
                emptytext.setVisibility(View.INVISIBLE);
                holder.onCopyCaption(model.getCaption());
                holder.shareCap(model.getCaption());
                // Every row on this screen starts drawn as a favourite, with its box unchecked.
                holder.setLike();
                // Attached only after setLike has reset the box with no listener, so that reset
                // cannot fire the listener left by the caption this holder showed before and
                // remove or rewrite that older entry.
                holder.onLikeCap(model);

            }
        };
        if (recyclerView==null)
        {
            emptytext.setVisibility(View.VISIBLE);

        }
        recyclerView.setAdapter(RVadapter);
        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows arrive only after this call; stopListening in onStop detaches the adapter again, so
        // the list updates only while the screen is started.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    /**
     * Holds one caption card; the check box and a typeface loaded from assets are looked up once
     * per holder, while the text view and buttons are looked up again on every bind.
     */
    public class Providerclass extends RecyclerView.x {
        public View v;
        public Typeface typeface;
        public CheckBox likecheck;


        public Providerclass(View v) {
            super(v);
            this.v = v;
            likecheck = v.findViewById(R.id.likeCap);
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/new_qbc.ttf");
        }


        public void setCption(String Caption) {
            TextView cap = v.findViewById(R.id.cap);
            cap.setTypeface(typeface);
            cap.setText(Caption);
        }

        public void onCopyCaption(final String caption) {
            final Button capCopy;
            capCopy = v.findViewById(R.id.capCopy);
            capCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clipboard service is fetched on each tap rather than once, and the clip
                    // is labelled "Caption".
                    clipCaption = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataCaption = ClipData.newPlainText("Caption", caption);
                    clipCaption.setPrimaryClip(dataCaption);

                    Toast.makeText(getActivity(), "Caption copied", Toast.LENGTH_SHORT).show();
                    final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    capCopy.startAnimation(myAnim);

                }
            });

        }

        public void shareCap(final String caption) {
            final Button shareCap;

            shareCap = v.findViewById(R.id.sharebtn);

            shareCap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    String link = fav_caption.this.getString(R.string.share_link);
                    // For a caption Hi the shared text is the quoted "Hi", a blank line, "Check it
                    // Out", then the share_link string on the last line.
                    share.putExtra(Intent.EXTRA_TEXT, "\"" + caption + "\"" + "\n\nCheck it Out\n" + link);
                    share.setType("text/plain");
                    startActivity(Intent.createChooser(share, "Share Via"));
//                      Bouncing Animation
                    final Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
                    // Use bounce interplator at the amplitude 0.2 and frequency 20

                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    shareCap.startAnimation(myAnim);
                }
            });
        }

        public void onLikeCap(final Caption caption) {

            likecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Built when the box changes, so the path uses whatever FirebaseAuth returns
                    // at tap time, not at bind time.
                    h_2 mdatabase = k.b().a("users").a(FirebaseAuth.getInstance().a().h())
                            .a("favourite").a("caption");
                    // Because setLike leaves the box unchecked, the first tap checks it and writes
                    // null under getId(), deleting the entry; a second tap unchecks it and writes
                    // the whole Caption back under the same key.
                    if (isChecked) {
//                                Remove From the favourite List
                        mdatabase.a(caption.getId()).a((Object) null);
                        likecheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(), "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    } else {
                        mdatabase.a(caption.getId()).a(caption);
                        likecheck.setBackgroundResource(R.drawable.favorite);
                    }
                }
            });
        }

        // Unchecked with no listener yet, so a recycled row starts as a favourite again.
        public void setLike() {
            likecheck.setOnCheckedChangeListener(null);
            likecheck.setChecked(false);
            likecheck.setBackgroundResource(R.drawable.favorite);
        }
    }
}
