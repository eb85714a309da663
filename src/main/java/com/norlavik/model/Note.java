package com.norlavik.model;

import java.io.Serializable;

/**
 * A text note placed on a building's map.
 */
public class Note implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String text;

	public Long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}
}
