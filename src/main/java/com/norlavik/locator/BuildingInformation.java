/*
 * Java handle to a native object that collects recording data for one building and turns it into
 * per-floor heatmaps and coverage figures. Every method forwards the native pointer and this
 * object to indoorstoolkitJNI; results come back as plain values or as wrappers that own native
 * results, and a native null result is mapped to Java null. The nested HeatmapDTO is a separate
 * handle with the same ownership and delete rules.
 */
package com.norlavik.locator;

public class BuildingInformation {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public BuildingInformation(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(BuildingInformation obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * The position is passed as both its native pointer and the Java object; a null position
	 * arrives as pointer 0.
	 */
	public void addGroundTruth(Position position) {
		indoorstoolkitJNI.BuildingInformation_addGroundTruth(this.cPtr, this, Position.getCPtr(position), position);
	}

	public double calculateCoverage(int floor) {
		return indoorstoolkitJNI.BuildingInformation_calculateCoverage(this.cPtr, this, floor);
	}

	public synchronized void delete() {
		if (this.cPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				indoorstoolkitJNI.delete_BuildingInformation(this.cPtr);
			}
			this.cPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BuildingInformation && ((BuildingInformation) obj).cPtr == this.cPtr);
	}

	public boolean fetchRecordingData() {
		return indoorstoolkitJNI.BuildingInformation_fetchRecordingData(this.cPtr, this);
	}

	@Override
	public void finalize() {
		this.delete();
	}

	public void finishRecording(String uuid) {
		indoorstoolkitJNI.BuildingInformation_finishRecording(this.cPtr, this, uuid);
	}

	public HeatmapDTO getHeatmapDTO(int floor) {
		// Wraps the returned native object as owned, so the caller must delete it or leave it to
		// finalize.
		return new HeatmapDTO(indoorstoolkitJNI.BuildingInformation_getHeatmapDTO(this.cPtr, this, floor), true);
	}

	public double getHeatmapGranularity() {
		return indoorstoolkitJNI.BuildingInformation_getHeatmapGranularity(this.cPtr, this);
	}

	public int getValidRecordingCount() {
		return indoorstoolkitJNI.BuildingInformation_getValidRecordingCount(this.cPtr, this);
	}

	@Override
	public int hashCode() {
		return (int) this.cPtr;
	}

	public void setHeatmapGranularity(double granularity) {
		indoorstoolkitJNI.BuildingInformation_setHeatmapGranularity(this.cPtr, this, granularity);
	}

	public Suggestion suggestNext(Coordinate2D dest, int floor) {
		long cPtr = indoorstoolkitJNI.BuildingInformation_suggestNext(this.cPtr, this, Coordinate2D.getCPtr(dest), dest, floor);
		// A zero native pointer means no suggestion and becomes null; any other result is owned by
		// the new Suggestion.
		return (cPtr == 0) ? null : new Suggestion(cPtr, true);
	}

	public void updateHeatmaps() {
		indoorstoolkitJNI.BuildingInformation_updateHeatmaps(this.cPtr, this);
	}

	/**
	 * The input and network managers are passed by native pointer, and the resulting native object
	 * is owned by this handle.
	 */
	public BuildingInformation(InputManager inputManager, NetworkManager networkManager, int buildingId) {
		this(indoorstoolkitJNI.new_BuildingInformation(InputManager.getCPtr(inputManager), inputManager, NetworkManager.getCPtr(networkManager), networkManager, buildingId), true);
	}

	/**
	 * Handle to a native heatmap record holding a matrix of doubles.
	 */
	public static class HeatmapDTO {
		private transient long cPtr;
		public transient boolean swigCMemOwn;

		public HeatmapDTO(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			this.cPtr = cPtr;
		}

		public static long getCPtr(HeatmapDTO obj) {
			return (obj == null) ? 0 : obj.cPtr;
		}

		public synchronized void delete() {
			if (this.cPtr != 0) {
				if (this.swigCMemOwn) {
					this.swigCMemOwn = false;
					indoorstoolkitJNI.delete_BuildingInformation_HeatmapDTO(this.cPtr);
				}
				this.cPtr = 0;
			}
		}

		@Override
		public boolean equals(Object obj) {
			return (obj instanceof HeatmapDTO && ((HeatmapDTO) obj).cPtr == this.cPtr);
		}

		@Override
		public void finalize() {
			this.delete();
		}

		public CppVectorOfVectorOfDouble getData() {
			long cPtr = indoorstoolkitJNI.BuildingInformation_HeatmapDTO_data_get(this.cPtr, this);
			// The vector is wrapped without ownership, so deleting the returned wrapper frees
			// nothing; a zero pointer becomes null.
			return (cPtr == 0) ? null : new CppVectorOfVectorOfDouble(cPtr, false);
		}

		@Override
		public int hashCode() {
			return (int) this.cPtr;
		}

		public void setData(CppVectorOfVectorOfDouble data) {
			// Passes the vector by native pointer; a null argument arrives as pointer 0.
			indoorstoolkitJNI.BuildingInformation_HeatmapDTO_data_set(this.cPtr, this, CppVectorOfVectorOfDouble.getCPtr(data), data);
		}

		public HeatmapDTO() {
			this(indoorstoolkitJNI.new_BuildingInformation_HeatmapDTO(), true);
		}

	}

}
