/*
 * A Parcelable record of one operation message: text content, id, two long timing values, an int
 * style and an image string. writeToParcel and the Parcel constructor are the two halves of one
 * format and must list the fields in the same order with the same types. @Keep keeps the class
 * from shrinking.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OperationPassage implements Parcelable {

	private String content;
	private String id;
	private long showInterval;
	private long showTime;
	private int showStyle;
	private String showImage;

	public OperationPassage() {
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getShowImage() {
		return showImage;
	}

	public long getShowInterval() {
		return showInterval;
	}

	public int getShowStyle() {
		return showStyle;
	}

	public long getShowTime() {
		return showTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShowImage(String showImage) {
		this.showImage = showImage;
	}

	public void setShowInterval(long showInterval) {
		this.showInterval = showInterval;
	}

	public void setShowStyle(int showStyle) {
		this.showStyle = showStyle;
	}

	public void setShowTime(long showTime) {
		this.showTime = showTime;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		// The order here (content, id, showInterval, showTime, showStyle, showImage) must match
		// the reads in the Parcel constructor. Reordering one side alone shifts every later value
		// into the wrong field.
		dest.writeString(content);
		dest.writeString(id);
		dest.writeLong(showInterval);
		dest.writeLong(showTime);
		dest.writeInt(showStyle);
		dest.writeString(showImage);
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<OperationPassage> CREATOR = new Creator<OperationPassage>() {
    	@Override
        public OperationPassage createFromParcel(Parcel in) {
    		return new OperationPassage(in);
    	}
    	@Override
        public OperationPassage[] newArray(int size) {
    		return new OperationPassage[size];
    	}
    };

    /**
     * Reads back in exactly the order writeToParcel wrote.
     */
    public OperationPassage(Parcel in) {
    	content = in.readString();
    	id = in.readString();
    	showInterval = in.readLong();
    	showTime = in.readLong();
    	showStyle = in.readInt();
    	showImage = in.readString();
    }
}
