/*
 * Abstract data binding holder for an equipment card layout: the constructor stores fourteen views
 * once as public final fields, including two CardViews (equipmentCard and noEquipmentCard), four
 * MaterialButtons, text views and icons. Six getters return the buttons and the two cards under
 * the screen's own names. EquipmentCardBinding finds all fourteen views in the inflated tree
 * before passing them up.
 */
package com.torrodex.coach.sportstrackingdata.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

public abstract class EquipmentCardBaseBinding extends ViewDataBinding {

  public final AppCompatTextView batteryText;
  public final MaterialButton connectDeviceButton;
  public final MaterialButton registerDeviceButton;
  public final MaterialButton updateAvailableButton;
  public final LinearLayoutCompat connectScanningProgress;
  public final AppCompatImageView connectScanningProgressIcon;
  public final AppCompatImageView connexionStateIcon;
  public final AppCompatTextView connexionStateText;
  /**
   * Both cards are plain CardViews, so the type alone does not tell equipmentCard from
   * noEquipmentCard; EquipmentCardBinding takes them from slots 5 and 1.
   */
  public final CardView equipmentCard;
  public final AppCompatImageView equipmentCardMenu;
  public final AppCompatTextView equipmentNameText;
  public final AppCompatImageView equipmentTypeImage;
  public final CardView noEquipmentCard;
  public final MaterialButton pairDeviceButton;

  /**
   * Neighbouring parameters share types (three MaterialButtons in a row, several
   * AppCompatImageViews), so a swapped argument still compiles and silently binds the wrong view;
   * subclasses must follow this exact order.
   */
  public EquipmentCardBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView batteryText, MaterialButton connectDeviceButton,
      MaterialButton registerDeviceButton, MaterialButton updateAvailableButton,
      LinearLayoutCompat connectScanningProgress,
      AppCompatImageView connectScanningProgressIcon, AppCompatImageView connexionStateIcon,
      AppCompatTextView connexionStateText, CardView equipmentCard,
      AppCompatImageView equipmentCardMenu, AppCompatTextView equipmentNameText,
      AppCompatImageView equipmentTypeImage, CardView noEquipmentCard,
      MaterialButton pairDeviceButton) {
    // Zero local fields, so nothing observable is tracked here.
    super(_bindingComponent, _root, 0);
    this.batteryText = batteryText;
    this.connectDeviceButton = connectDeviceButton;
    this.registerDeviceButton = registerDeviceButton;
    this.updateAvailableButton = updateAvailableButton;
    this.connectScanningProgress = connectScanningProgress;
    this.connectScanningProgressIcon = connectScanningProgressIcon;
    this.connexionStateIcon = connexionStateIcon;
    this.connexionStateText = connexionStateText;
    this.equipmentCard = equipmentCard;
    this.equipmentCardMenu = equipmentCardMenu;
    this.equipmentNameText = equipmentNameText;
    this.equipmentTypeImage = equipmentTypeImage;
    this.noEquipmentCard = noEquipmentCard;
    this.pairDeviceButton = pairDeviceButton;
  }

  // Names the equipment card screen uses for the views of fragment_dashboard_equipment.
  public MaterialButton getBtnConnectDevice() {
    return connectDeviceButton;
  }

  public MaterialButton getBtnUpdateAvailable() {
    return updateAvailableButton;
  }

  public MaterialButton getBtnRegisterDevice() {
    return registerDeviceButton;
  }

  public MaterialButton getPairDevice() {
    return pairDeviceButton;
  }

  public CardView getEquipmentCardItem() {
    return equipmentCard;
  }

  public CardView getNoEquipmentCardItem() {
    return noEquipmentCard;
  }
}
