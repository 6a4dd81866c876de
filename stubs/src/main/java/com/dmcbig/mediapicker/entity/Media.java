// Stand-in for the dmcbig MediaPicker library's Media entity (no registry serves it); the app uses
// it only as the element type of a list field.
package com.dmcbig.mediapicker.entity;

public class Media {
}
