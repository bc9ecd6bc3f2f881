package com.dh.emulatorsdk.entities;

/**
 * A player online on the emulator host, e.g. {"id":1,"name":"p1"}.
 */
public class Player {
	private int id;
	private String name;

	public int getId() {
		return id;
	}
}
