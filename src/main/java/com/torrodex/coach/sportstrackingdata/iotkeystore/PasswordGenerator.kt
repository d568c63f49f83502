/*
 * Builds random 16-character passwords from SecureRandom, with four characters each of uppercase,
 * lowercase, special characters and digits, so every class always appears.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

import java.security.SecureRandom

/**
 * Object for random password generation
 */
object PasswordGenerator {
  fun generatePassword(): String {
    val random = SecureRandom()

    val password = StringBuilder(16)

    val upperAlphabet = "AZERTYUIOPQSDFGHJKLMWXCVBN"
    val lowerAlphabet = upperAlphabet.lowercase()
    val specialCharacters = "#?!@$%^&*-"
    val numbers = "0123456789"

    (1..4).forEach { _ ->
      val char = upperAlphabet[random.nextInt(upperAlphabet.length)]
      password.append(char)
    }
    (1..4).forEach { _ ->
      val char = lowerAlphabet[random.nextInt(lowerAlphabet.length)]
      password.append(char)
    }

    (1..4).forEach { _ ->
      val char = specialCharacters[random.nextInt(specialCharacters.length)]
      password.append(char)
    }

    (1..4).forEach { _ ->
      val char = numbers[random.nextInt(numbers.length)]
      password.append(char)
    }

    // Shuffling the array mixes the four blocks, so a class can land anywhere; for example, a
    // digit can come first rather than only in the last four places.
    return String(password.toString().toCharArray().apply { shuffle() })
  }
}
