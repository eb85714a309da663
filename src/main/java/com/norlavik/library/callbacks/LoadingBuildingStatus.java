/*
 * Parcelable holder for building-loading progress: progress, phase, step and total steps, written
 * and read in one fixed order. Both getPhase and getPhaseText turn two CacheManager phase
 * identifiers into short display labels.
 */
package com.norlavik.library.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlavik.locator.CacheManager;

public class LoadingBuildingStatus implements Parcelable {

	private int progress;
	private String phase;
	private int step;
	private int totalSteps;


	@Override
	public int describeContents() {
		return 0;
	}

	public String getPhase() {
		return getPhaseText();
	}

	/**
	 * A null phase gives "", the downloading-database identifier gives "Database" and the
	 * downloading-tiles identifier gives "Tiles". Any other phase string is returned unchanged.
	 */
	public String getPhaseText() {
		if (phase != null) {
			if (phase.equals(CacheManager.getKPhaseDownloadingDb())) {
				return "Database";
			} else if (phase.equals(CacheManager.getKPhaseDownloadingTiles())) {
				return "Tiles";
			} else {
				return phase;
			}
		} else {
			return "";
		}
	}

	public int getProgress() {
		return progress;
	}

	public int getStep() {
		return step;
	}

	public int getTotalsteps() {
		return totalSteps;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setTotalsteps(int currentStep) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(progress);
		dest.writeString(phase);
		dest.writeInt(step);
		dest.writeInt(totalSteps);
	}

	public static final Parcelable.Creator<LoadingBuildingStatus> CREATOR = new Parcelable.Creator<LoadingBuildingStatus>() {
		public LoadingBuildingStatus createFromParcel(Parcel in) {
			return new LoadingBuildingStatus(in);
		}

		public LoadingBuildingStatus[] newArray(int size) {
			return new LoadingBuildingStatus[size];
		}
	};

	public LoadingBuildingStatus() {
	}

	/**
	 * Reads fields in the order writeToParcel wrote them; changing one side alone would shift
	 * every later field.
	 */
	private LoadingBuildingStatus(Parcel in) {
		progress = in.readInt();
		phase = in.readString();
		step = in.readInt();
		totalSteps = in.readInt();
	}

}
