/*
 * Holds one video entry: type, exam id, play URL, ad flag and a list of answers. It is parcelable
 * so that it can travel between components. writeToParcel and the Parcel constructor must read and
 * write the fields in the same order. The answers are flattened inline as two bytes each.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoShowBean implements Parcelable {
    private int type;
    private int examId;
    private String playUrl;
    /**
     * A boxed Boolean, so null, true and false are three distinct states. writeValue/readValue
     * carry null across the parcel.
     */
    private Boolean hasAd;
    /**
     * This list is handed out and replaced by reference. Callers that change its elements change
     * this bean's state.
     */
    private List<AnswerVo> answerVos;

    public VideoShowBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    // answered once one of its answers is chosen
    public boolean isAlreadyAnswer() {
        if (answerVos != null) {
            for (AnswerVo answerVo : answerVos) {
                if (answerVo.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * AnswerVo is not Parcelable itself. Its two flags are written by the outer bean's parcel
     * methods.
     */
    @Keep
    public static class AnswerVo {
        private boolean correct;
        private boolean selected;

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Sets selected to true, and it stays true until setSelected(false) is called. After this,
         * the owning bean's isAlreadyAnswer returns true.
         */
        public void select() {
            selected = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.examId);
        dest.writeString(this.playUrl);
        dest.writeValue(this.hasAd);
        // -1 marks a null list, so reading it back gives null. An empty list writes 0 and reads
        // back as an empty list.
        if (this.answerVos == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.answerVos.size());
            for (AnswerVo answerVo : this.answerVos) {
                // Each answer takes two bytes, correct then selected. For example, two answers
                // produce a size of 2 followed by four bytes.
                dest.writeByte(answerVo.isCorrect() ? (byte) 1 : (byte) 0);
                dest.writeByte(answerVo.isSelected() ? (byte) 1 : (byte) 0);
            }
        }
    }

    /**
     * Reads in the exact order writeToParcel wrote. Changing one side without the other shifts
     * every field after the change.
     */
    protected VideoShowBean(Parcel in) {
        this.type = in.readInt();
        this.examId = in.readInt();
        this.playUrl = in.readString();
        this.hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int size = in.readInt();
        // A negative size leaves answerVos null.
        if (size >= 0) {
            this.answerVos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                AnswerVo answerVo = new AnswerVo();
                // Any non-zero byte reads back as true.
                answerVo.setCorrect(in.readByte() != 0);
                answerVo.setSelected(in.readByte() != 0);
                this.answerVos.add(answerVo);
            }
        }
    }

    /**
     * Parcel readers use CREATOR to rebuild beans through the protected constructor.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };
}
