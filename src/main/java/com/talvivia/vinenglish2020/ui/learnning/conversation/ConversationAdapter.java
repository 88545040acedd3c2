/*
 * Shows the lines of a conversation as a RecyclerView list, and draws each row from a white or a
 * blue layout chosen by the line's getPosition value. For each row, onBindViewHolder sets the line
 * text, turns the line's highlight phrase into a tappable span, loads the speaker's avatar with
 * Picasso and sets a progress bar from the line's start time. Taps are not acted on here. The row
 * body and the text pass the bound position and line to the ItemActionListener, which plays audio
 * or speaks text. The items list is the caller's own reference, so lines the caller appends show
 * up once it sends a notifyItem call.
 */
package com.talvivia.vinenglish2020.ui.learnning.conversation;

import android.content.Context;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ConversationAdapter";
    /**
     * This is the same list object the constructor receives. The fragment appends to it and then
     * notifies the adapter, so the adapter never adds or removes lines itself.
     */
    List<QuizQuestion> items;
    Context context;
    /**
     * Receives both kinds of row tap with the bound position and line. In the shown fragment, the
     * fragment passes itself.
     */
    ItemActionListener listener;
    TextToSpeech tts;
    List<User> participants;

    public ConversationAdapter(List<QuizQuestion> items, Context context, ItemActionListener listener, List<User> participants) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.participants = participants;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the line's getPosition value, so it also marks the speaker side. A
        // value of 1 gives the white layout and any other value gives the blue one, by the same
        // test in onCreateViewHolder and onBindViewHolder.
        return items.get(position).getPosition();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ConversationAdapter.WhiteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_white, parent, false));
        } else {
            return new ConversationAdapter.BlueHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_blue, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizQuestion item = items.get(position);
        // The cast below holds because onCreateViewHolder made a WhiteHolder for exactly this view
        // type. The blue branch repeats the same steps on its own holder.
        if (getItemViewType(position) == 1) {
            WhiteHolder whiteHolder = (WhiteHolder) holder;
            // The plain text is set first because highlightText reads the text back from this view
            // to find the phrase and wrap it.
            whiteHolder.textView2.setText(items.get(position).getName());
            // Tapping the span only logs and redraws the view. Speaking happens in the text view's
            // own click listener set below. When drawn, the span has no underline, and every
            // branch paints it red, pressed or not.
            ClickableSpan selected = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    LogUtils.e("Clicked highlight");
                    textView.invalidate();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                    boolean isSelected = whiteHolder.textView2.isPressed();

                    int selectionStart = whiteHolder.textView2.getSelectionStart();
                    if (isSelected && selectionStart != -1) {
                        String selectedHighlight = whiteHolder.textView2.getText().toString().
                                substring(whiteHolder.textView2.getSelectionStart(), whiteHolder.textView2.getSelectionEnd());

                        if (selectedHighlight.equals("Highlight Link")) {
                            ds.setColor(Color.RED);
                        } else {
                            ds.setColor(Color.RED);
                        }
                    } else {
                        ds.setColor(Color.RED);
                    }
                }
            };
            ClickableSpan normal = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    LogUtils.e("Clicked highlight");
                    textView.invalidate();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                    boolean isSelected = whiteHolder.textView2.isPressed();

                    int selectionStart = whiteHolder.textView2.getSelectionStart();
                    if (isSelected && selectionStart != -1) {
                        String selectedHighlight = whiteHolder.textView2.getText().toString().
                                substring(whiteHolder.textView2.getSelectionStart(), whiteHolder.textView2.getSelectionEnd());

                        if (selectedHighlight.equals("Highlight Link")) {
                            ds.setColor(Color.parseColor("#ffffff"));
                        } else {
                            ds.setColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        ds.setColor(Color.parseColor("#ffffff"));
                    }
                }
            };
            // If the highlight is null, empty or not found in the text, the view keeps the plain
            // text just set.
            highlightText(whiteHolder.textView2, item.getHighlight(), selected, normal);
            // The avatar is loaded only when getAvt is non-empty. Otherwise the placeholder colour
            // is shown, as a new row does, so a recycled view does not keep another speaker's image.
            if (item.getAvt() != null && !item.getAvt().isEmpty()) {

                // fit() sizes the image to the avatar view's measured bounds, and centerCrop()
                // fills those bounds, trimming whatever overflows.
                com.squareup.picasso.Picasso.with(context).load(item.getAvt()).fit().centerCrop().into(whiteHolder.circleImageView2);
            } else {
                com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(whiteHolder.circleImageView2);
            }
            // A tap on the row body always plays the whole line. position and item are captured at
            // bind time, and the next bind of this holder replaces the listener with one holding
            // fresh values.
            whiteHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.onPlay(position, item);
                }
            });
            // A tap on the text speaks just the highlight phrase when the line has one. Otherwise
            // it plays the whole line, the same as a tap on the row body.
            whiteHolder.textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (item.getHighlight() != null && !item.getHighlight().isEmpty()) {
                            listener.onSpeakHighlight(position, item);
                        } else {
                            listener.onPlay(position, item);
                        }
                    } else {
                        listener.onPlay(position, item);
                    }
                }
            });
            // The start time is cast to int, so any fraction is dropped: 42.9 shows as 42. The bar
            // clamps a value above 99 to its max.
            whiteHolder.seekBar.setMax(99); // 100% (0~99)
            whiteHolder.seekBar.setProgress((int) item.getStartTime());
        } else {
            // Mirrors the white branch step for step. Only the layout and the colour of one span
            // differ.
            BlueHolder blueHolder = (BlueHolder) holder;
            blueHolder.textView2.setText(items.get(position).getName());
            // Same as the white row's span: no underline, and red in every branch.
            ClickableSpan selected = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    LogUtils.e("Clicked highlight");
                    textView.invalidate();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                    boolean isSelected = blueHolder.textView2.isPressed();

                    int selectionStart = blueHolder.textView2.getSelectionStart();
                    if (isSelected && selectionStart != -1) {
                        String selectedHighlight = blueHolder.textView2.getText().toString().
                                substring(blueHolder.textView2.getSelectionStart(), blueHolder.textView2.getSelectionEnd());

                        if (selectedHighlight.equals("Highlight Link")) {
                            ds.setColor(Color.RED);
                        } else {
                            ds.setColor(Color.RED);
                        }
                    } else {
                        ds.setColor(Color.RED);
                    }
                }
            };
            ClickableSpan normal = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    LogUtils.e("Clicked highlight");
                    textView.invalidate();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                    boolean isSelected = blueHolder.textView2.isPressed();

                    int selectionStart = blueHolder.textView2.getSelectionStart();
                    if (isSelected && selectionStart != -1) {
                        String selectedHighlight = blueHolder.textView2.getText().toString().
                                substring(blueHolder.textView2.getSelectionStart(), blueHolder.textView2.getSelectionEnd());

                        if (selectedHighlight.equals("Highlight Link")) {
                            ds.setColor(Color.parseColor("#2b3a8b"));
                        } else {
                            ds.setColor(Color.parseColor("#2b3a8b"));
                        }
                    } else {
                        ds.setColor(Color.parseColor("#2b3a8b"));
                    }
                }
            };
            // As in the white branch, this must follow setText so the phrase is searched in this
            // line's text.
            highlightText(blueHolder.textView2, item.getHighlight(), selected, normal);
            if (item.getAvt() != null && !item.getAvt().isEmpty()) {
                com.squareup.picasso.Picasso.with(context).load(item.getAvt()).fit().centerCrop().into(blueHolder.circleImageView2);
            } else {
                com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(blueHolder.circleImageView2);
            }
            // On a blue row too, the row body always plays the whole line with the position and
            // item captured at bind time.
            blueHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPlay(position, item);
                }
            });
            // Speaks the highlight when present, otherwise plays the line, the same as a white
            // row.
            blueHolder.textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (item.getHighlight() != null && !item.getHighlight().isEmpty()) {
                            listener.onSpeakHighlight(position, item);
                        } else {
                            listener.onPlay(position, item);
                        }
                    } else {
                        listener.onPlay(position, item);
                    }


                }
            });
            // The same 0 to 99 bar as the white row, fed with the truncated start time.
            blueHolder.seekBar.setMax(99); // 100% (0~99)
            blueHolder.seekBar.setProgress((int) item.getStartTime());

        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of a white row. ButterKnife fills the annotated fields inside the
     * constructor, so they are set before onBindViewHolder reads them.
     */
    class WhiteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView2)
        CircleImageView circleImageView2;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.frameRoot)
        LinearLayout frameLayout;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.imageView13)
        ImageView imgPause;
        @BindView(R.id.layoutSeek)
        LinearLayout layoutSeek;

        public WhiteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same six ids as WhiteHolder, so the blue layout must define all of them with the
     * same widget types.
     */
    class BlueHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView2)
        CircleImageView circleImageView2;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.frameRoot)
        LinearLayout frameLayout;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.imageView13)
        ImageView imgPause;
        @BindView(R.id.layoutSeek)
        LinearLayout layoutSeek;

        public BlueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void highlightText(TextView tv, String toHighLight, ClickableSpan selected, ClickableSpan normal) {
        SpannableString wordtoSpan = new SpannableString(tv.getText());

        if (toHighLight != null && !toHighLight.isEmpty()) {
            int beginIndexStart = tv.getText().toString().indexOf(toHighLight);
            int beginIndexEnd = beginIndexStart + toHighLight.length();
            // indexOf gives -1 when the phrase is absent, and returning here leaves the view's
            // text as it was.
            if (beginIndexStart == -1) {
                return;
            }
            wordtoSpan.setSpan(selected, beginIndexStart, beginIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight colour stops a tap from painting a background over the span.
            // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        }

    }

    /**
     * The fragment implements this. onPlay plays the line's audio or speaks its full text, and
     * onSpeakHighlight speaks only the highlight phrase.
     */
    interface ItemActionListener {
        void onPlay(int position, QuizQuestion item);

        void onSpeakHighlight(int position, QuizQuestion item);
    }
}
