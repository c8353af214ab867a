package com.branelio.speedystreetracerfree;

/**
 * Constants used in the game
 * 
 */
public interface GameConstants {

	/** Width of the camera */
	public  static final int CAMERA_WIDTH = 480;
	
	/** Height of the camera */
	public static final int CAMERA_HEIGHT = 800;
	
	/**
	 * Starts with a space so it reads as a continuation of text placed before it, such as a name
	 * or score.
	 */
	public static final String EMAIL_MESSAGE = " playing \"Speedy Street Racer\" on Android. \n"
		+"https://play.google.com/store/apps/details?id=com.branelio.streetracer";
	
	/**
	 * Preferences file name; changing it loses previously saved data.
	 */
	public static final String PREFS_NAME = "DataFile";
	
	public static final String EMAIL_SUBJECT = "Speedy Street Racer(Android Game)";
	
}
