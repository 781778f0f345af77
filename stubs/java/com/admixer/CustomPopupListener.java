// Stand-in for the AdMixer SDK's CustomPopupListener (com.admixer.CustomPopupListener), written from
// the game's callers. The stand-in CustomPopup never calls it.
package com.admixer;

public interface CustomPopupListener {
	void onCloseCustomPopup(String popupId);

	void onHasNoCustomPopup();

	void onShowCustomPopup(String popupId);

	void onStartedCustomPopup();

	void onWillCloseCustomPopup(String popupId);

	void onWillShowCustomPopup(String popupId);
}
