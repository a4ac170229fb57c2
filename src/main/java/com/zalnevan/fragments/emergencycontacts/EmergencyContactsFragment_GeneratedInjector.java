package com.zalnevan.fragments.emergencycontacts;

/**
 * Single entry point for filling an EmergencyContactsFragment's dependency fields.
 */
public interface EmergencyContactsFragment_GeneratedInjector {
  // Hilt 주입을 위한 메소드를 정의합니다.
  // EmergencyContactsFragment 객체에 대한 의존성 주입을 수행합니다.
  void injectEmergencyContactsFragment(EmergencyContactsFragment emergencyContactsFragment);
}
