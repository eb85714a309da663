package com.norlavik.model;

/**
 * Declares an empty class with no fields, methods or constructors.
 */
public class ModelVersion {
}
