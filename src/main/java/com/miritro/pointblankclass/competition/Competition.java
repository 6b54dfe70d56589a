/*
 * Plain mutable holder of thirteen string values for one competition, filled either all at once
 * through the full constructor or one by one through the setters; CompetitionAdapter reads cid,
 * title, venue, periodeRegistrasi and both thumbnail values from it to fill a list row.
 */
package com.miritro.pointblankclass.competition;

public class Competition {

	/**
	 * Every value is kept as an unparsed String, and each one stays null until a constructor or
	 * setter assigns it.
	 */
	private String cid, thumbnailImageOne, thumbnailImageTwo, title, venue, periodeRegistrasi, tanggalEvent, technicalMeeting, registrasi, onePlace, twoPlace, threePlace, contactPerson;

	/**
	 * Leaves all thirteen fields null, so anything a caller never sets reaches the adapter's
	 * setText and setImageUrl calls as null.
	 */
	public Competition() {
	}
	
	/**
	 * Arguments are assigned in the same order as the field declaration; because all are String,
	 * passing two of them swapped still compiles and silently stores each value in the wrong
	 * field.
	 */
	public Competition(String cid, String thumbnailImageOne, String thumbnailImageTwo, String title, String venue, String periodeRegistrasi, String tanggalEvent, String technicalMeeting, String registrasi, String onePlace, String twoPlace, String threePlace, String contactPerson) {
		this.cid = cid;
		this.thumbnailImageOne = thumbnailImageOne;
		this.thumbnailImageTwo = thumbnailImageTwo;
		this.title = title;
		this.venue = venue;
		this.periodeRegistrasi = periodeRegistrasi;
		this.tanggalEvent = tanggalEvent;
		this.technicalMeeting = technicalMeeting;
		this.registrasi = registrasi;
		this.onePlace = onePlace;
		this.twoPlace = twoPlace;
		this.threePlace = threePlace;
		this.contactPerson = contactPerson;
	}

	/**
	 * The adapter shows this value as plain text in the row's tvCID view.
	 */
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}

	/**
	 * Both thumbnail getters are passed to NetworkImageView.setImageUrl in the adapter, so these
	 * values are used as image URLs.
	 */
	public String getThumbnailImageOne() {
		return thumbnailImageOne;
	}
	public void setThumbnailImageOne(String thumbnailImageOne) {
		this.thumbnailImageOne = thumbnailImageOne;
	}

	public String getThumbnailImageTwo() {
		return thumbnailImageTwo;
	}
	public void setThumbnailImageTwo(String thumbnailImageTwo) {
		this.thumbnailImageTwo = thumbnailImageTwo;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getPeriodeRegistrasi() {
		return periodeRegistrasi;
	}
	public void setPeriodeRegistrasi(String periodeRegistrasi) {
		this.periodeRegistrasi = periodeRegistrasi;
	}

	public String getTanggalEvent() {
		return tanggalEvent;
	}
	public void setTanggalEvent(String tanggalEvent) {
		this.tanggalEvent = tanggalEvent;
	}
	
	public String getTechnicalMeeting() {
		return technicalMeeting;
	}
	public void setTechnicalMeeting(String technicalMeeting) {
		this.technicalMeeting = technicalMeeting;
	}

	public String getRegistrasi() {
		return registrasi;
	}
	public void setRegistrasi(String registrasi) {
		this.registrasi = registrasi;
	}

	public String getOnePlace() {
		return onePlace;
	}
	public void setOnePlace(String onePlace) {
		this.onePlace = onePlace;
	}

	public String getTwoPlace() {
		return twoPlace;
	}
	public void setTwoPlace(String twoPlace) {
		this.twoPlace = twoPlace;
	}

	public String getThreePlace() {
		return threePlace;
	}
	public void setThreePlace(String threePlace) {
		this.threePlace = threePlace;
	}

	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

}
