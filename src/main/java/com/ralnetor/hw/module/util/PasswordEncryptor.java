/*
 * Encrypts a password with DES under the fixed key held in desKey and returns the ciphertext as
 * lowercase hex through HexUtil.
 */
package com.ralnetor.hw.module.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class PasswordEncryptor {

    private static String desKey = "YOUR_KEY";

    // public --------------------------------------------------------------------------------------

    public static String encrypt(String password)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        
        // The key and the password are both encoded with the platform default charset. The bare
        // "DES" name leaves the mode and padding to the provider's defaults, and init throws
        // InvalidKeyException when the key bytes are not a usable DES key.
        SecretKeySpec key = new SecretKeySpec(desKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedContent = cipher.doFinal(password.getBytes());

        // Each ciphertext byte becomes two hex characters, so the result is twice as long as the
        // ciphertext.
        return HexUtil.toHex(encryptedContent);
    }

}
