/*
 * Translates a shape's 3-D light rig between an ILightRig and the numbered entries of a
 * PropertyBag taken from ShapeTextProperties. readLightRig reads entries 722–730 and the RigFlags
 * under 767. It matches two angle entries against nine fixed pairs, and three intensity entries
 * plus two flag bits against three fixed sets, and from that picks a light type and direction.
 * writeLightRig runs the same table the other way, setting or removing entries so that a later
 * read lands on the same pair. The methods share no state; they agree only through the property
 * numbers, the reader's defaults for absent entries, and light type -1 meaning nothing was chosen.
 */
package com.aspose.slides;

/**
 * Holds only the two static conversion methods and keeps no fields.
 */
class LightRigBlobCodec {

    /**
     * Sets lightRig's light type and direction from the bag. The fallback at the end also marks
     * the rig dirty, which writeLightRig later tests. ctx is used only to report that entry 725 is
     * present.
     */
    static void readLightRig(ILightRig lightRig, com.aspose.slides.internal.encryption.ShapeTextProperties textProperties, DeserializedSlide ctx) {
        // A null textProperties yields an empty bag, so every lookup below comes back empty and
        // each value takes its default. Traced: the angles become 50000 and 0 and choose the
        // positiveAndZero branch. The intensities become 20000/38000/38000 and match that branch's
        // first set. The result is type 11, direction 5, provided the new RigFlags reports primary
        // set and secondary clear.
        com.aspose.slides.internal.encryption.PropertyBag props =
                (textProperties != null) ? textProperties.getPropertyBag() : new com.aspose.slides.internal.encryption.PropertyBag();

        // Each entry goes through ValueConverter.castTo to PatternRef; a null result is replaced
        // by a fixed default further down.
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DAmbientInt = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(722), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DPrimaryAngle = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(723), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DPrimaryRotation = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(724), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DKeyZ = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(725), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DIntensity = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(726), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DSecondaryZ = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(730), com.aspose.slides.internal.encryption.PatternRef.class);
        // The primary and secondary bits used in every match come from this entry. When it is
        // absent, a new RigFlags is used instead, so the flag calls below need no null check.
        com.aspose.slides.internal.encryption.RigFlags flags = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(767), com.aspose.slides.internal.encryption.RigFlags.class);

        if (flags == null) {
            flags = new com.aspose.slides.internal.encryption.RigFlags();
        }

        com.aspose.slides.internal.encryption.RigFlags rigFlags = flags;
        // These defaults (20000, 50000, 0, 38000, 38000) carry the round trip. writeLightRig
        // removes 722, 726 and 730 for the first intensity set, and removes 723 or 724 for several
        // directions. The reader's defaults must therefore equal the values those removed entries
        // stand for.
        long ambientIntensity = (style3Dc3DAmbientInt != null) ? style3Dc3DAmbientInt.getValue() : 20000L;
        long primaryAngle = (style3Dc3DPrimaryAngle != null) ? style3Dc3DPrimaryAngle.getValue() : 50000L;
        long primaryAngle2 = (style3Dc3DPrimaryRotation != null) ? style3Dc3DPrimaryRotation.getValue() : 0L;
        long intensity = (style3Dc3DIntensity != null) ? style3Dc3DIntensity.getValue() : 38000L;
        long secondaryZ = (style3Dc3DSecondaryZ != null) ? style3Dc3DSecondaryZ.getValue() : 38000L;
        // Only these two bits are consulted. The third intensity set needs both true; the other
        // two need primary true and secondary false.
        boolean primary = rigFlags.isPrimary();
        boolean secondary = rigFlags.isSecondary();

        // -1 in both fields marks no match. Every branch below sets type and direction together,
        // so if no set matches they stay -1 and the check after the tree applies the fallback.
        lightRig.setLightType(-1);
        lightRig.setDirection(-1);

        // 4294917296L is -50000 stored as an unsigned 32-bit value; the pair (primaryAngle, primaryAngle2) selects the direction
        boolean bothNegative = primaryAngle == 4294917296L & primaryAngle2 == 4294917296L;
        // The nine angle pairs form one if-else chain over (primaryAngle, primaryAngle2), each
        // value being 0, 50000 or the unsigned form of -50000. A pair outside these nine reaches
        // no branch and ends in the fallback. The non-short-circuit & evaluates both comparisons,
        // but with no side effects it gives the same result as &&.
        if (bothNegative) {
            // Inside each angle branch the same three intensity sets are tried in order: (20000,
            // 38000, 38000, primary only), (10000, 44000, 24000, primary only), (4000, 52000,
            // 14000, primary and secondary). Here they give types 10, 18 and 14, all at direction
            // 1.
            if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                lightRig.setLightType(10);
                lightRig.setDirection(1);
            } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                lightRig.setLightType(18);
                lightRig.setDirection(1);
            } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                lightRig.setLightType(14);
                lightRig.setDirection(1);
            }
        } else {
            // Unsigned -50000 with 0 gives types 11, 19 and 15 at direction 1. writeLightRig
            // produces this pair by setting 723 to the unsigned -50000 and removing 724, whose
            // default is 0.
            boolean negativeAndZero = primaryAngle == 4294917296L & primaryAngle2 == 0L;
            if (negativeAndZero) {
                if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                    lightRig.setLightType(11);
                    lightRig.setDirection(1);
                } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                    lightRig.setLightType(19);
                    lightRig.setDirection(1);
                } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                    lightRig.setLightType(15);
                    lightRig.setDirection(1);
                }
            } else {
                // Unsigned -50000 with 50000 gives types 12, 20 and 16 at direction 1.
                boolean negativeAndPositive = primaryAngle == 4294917296L & (primaryAngle2 & 4294967295L) == 50000L;
                if (negativeAndPositive) {
                    if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                        lightRig.setLightType(12);
                        lightRig.setDirection(1);
                    } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                        lightRig.setLightType(20);
                        lightRig.setDirection(1);
                    } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                        lightRig.setLightType(16);
                        lightRig.setDirection(1);
                    }
                } else {
                    // This is the previous pair reversed: 0 with unsigned -50000 keeps types 11,
                    // 19 and 15 but gives direction 3. Only the direction, not the type, tells the
                    // two apart.
                    boolean zeroAndNegative = (primaryAngle & 4294967295L) == 0L & primaryAngle2 == 4294917296L;
                    if (zeroAndNegative) {
                        if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                            lightRig.setLightType(11);
                            lightRig.setDirection(3);
                        } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                            lightRig.setLightType(19);
                            lightRig.setDirection(3);
                        } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                            lightRig.setLightType(15);
                            lightRig.setDirection(3);
                        }
                    } else {
                        // 0 with 50000 gives the same three types at direction 7.
                        boolean zeroAndPositive = (primaryAngle & 4294967295L) == 0L & (primaryAngle2 & 4294967295L) == 50000L;
                        if (zeroAndPositive) {
                            if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                                lightRig.setLightType(11);
                                lightRig.setDirection(7);
                            } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                                lightRig.setLightType(19);
                                lightRig.setDirection(7);
                            } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                                lightRig.setLightType(15);
                                lightRig.setDirection(7);
                            }
                        } else {
                            // 50000 with unsigned -50000 gives types 12, 20 and 16 at direction 5.
                            // Since 50000 is primaryAngle's default, a bag holding only 724 as
                            // unsigned -50000 lands here. writeLightRig leaves the bag that way
                            // for type 12 direction 5.
                            boolean positiveAndNegative = primaryAngle == 50000L & primaryAngle2 == 4294917296L;
                            if (positiveAndNegative) {
                                if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                                    lightRig.setLightType(12);
                                    lightRig.setDirection(5);
                                } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                                    lightRig.setLightType(20);
                                    lightRig.setDirection(5);
                                } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                                    lightRig.setLightType(16);
                                    lightRig.setDirection(5);
                                }
                            } else {
                                // 50000 with 0 is the pair both defaults produce, so a bag without
                                // 723 and 724 comes here. It yields types 11, 19 and 15 at
                                // direction 5.
                                boolean positiveAndZero = primaryAngle == 50000L & primaryAngle2 == 0L;
                                if (positiveAndZero) {
                                    if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                                        lightRig.setLightType(11);
                                        lightRig.setDirection(5);
                                    } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                                        lightRig.setLightType(19);
                                        lightRig.setDirection(5);
                                    } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                                        lightRig.setLightType(15);
                                        lightRig.setDirection(5);
                                    }
                                } else {
                                    // 50000 with 50000 gives types 10, 18 and 14 at direction 5.
                                    // These are the same types as the bothNegative branch, at a
                                    // different direction.
                                    boolean bothPositive = primaryAngle == 50000L & (primaryAngle2 & 4294967295L) == 50000L;
                                    if (bothPositive) {
                                        if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                                            lightRig.setLightType(10);
                                            lightRig.setDirection(5);
                                        } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                                            lightRig.setLightType(18);
                                            lightRig.setDirection(5);
                                        } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                                            lightRig.setLightType(14);
                                            lightRig.setDirection(5);
                                        }
                                    } else {
                                        // 0 with 0 is the last pair tried and the only one giving
                                        // types 9, 17 and 13, all at direction 1. If it fails too,
                                        // both fields stay -1.
                                        boolean bothZero = (primaryAngle & 4294967295L) == 0L & primaryAngle2 == 0L;
                                        if (bothZero) {
                                            if (ambientIntensity == 20000L && intensity == 38000L && secondaryZ == 38000L && primary && !secondary) {
                                                lightRig.setLightType(9);
                                                lightRig.setDirection(1);
                                            } else if ((ambientIntensity & 4294967295L) == 10000L && (intensity & 4294967295L) == 44000L && (secondaryZ & 4294967295L) == 24000L && primary && !secondary) {
                                                lightRig.setLightType(17);
                                                lightRig.setDirection(1);
                                            } else if ((ambientIntensity & 4294967295L) == 4000L && (intensity & 4294967295L) == 52000L && (secondaryZ & 4294967295L) == 14000L && primary && secondary) {
                                                lightRig.setLightType(13);
                                                lightRig.setDirection(1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // No known combination matched: fall back to the legacy default rig
        if (lightRig.getLightType() == -1 | lightRig.getDirection() == -1) {
            // Type 9 with direction 3 comes from none of the branches above, so on read this pair
            // arises only here. The dirty mark is what lets writeLightRig recognise it and skip
            // both writing and warning. The cast requires lightRig to be a LightRig.
            lightRig.setLightType(9);
            lightRig.setDirection(3);
            ((LightRig)lightRig).setDirty(true);
        }

        // Entry 725 is read but not mapped. Its presence only logs a warning with the argument 3
        // through the slide's deserialization context, and changes nothing on lightRig.
        if (style3Dc3DKeyZ != null) {
            ctx.getDeserializationContext().warn("Deserialization of the Style3Dc3DKeyZ is not imlemented yet.", 3);
        }

        com.aspose.slides.internal.encryption.PatternRef style3Dc3DRigRotLatitude1 = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(727), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DRigRotLongitude1 = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(728), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PatternRef style3Dc3DRigRotRev1 = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(729), com.aspose.slides.internal.encryption.PatternRef.class);
    }

    /**
     * Writes lightRig's type and direction back into the bag and reports in success[0] whether the
     * pair could be encoded, so success needs at least one element. Unlike readLightRig,
     * textProperties must be non-null here, since its bag is fetched before any check.
     */
    static void writeLightRig(ILightRig lightRig, com.aspose.slides.internal.encryption.ShapeTextProperties textProperties, boolean[] success, ConversionLog log) {
        com.aspose.slides.internal.encryption.PropertyBag props = textProperties.getPropertyBag();
        // An unset type returns before success[0] is touched, so the caller's initial value stands
        // and no entry in the bag changes.
        if (lightRig.getLightType() == -1) {
            return;
        }

        // The flag bits are changed by calling setPrimary and setSecondary on this object, with no
        // setProperty afterwards. Each branch therefore relies on the bag already holding a
        // RigFlags under 767.
        com.aspose.slides.internal.encryption.RigFlags flags = com.aspose.slides.internal.conversion.ValueConverter.castTo(props.getProperty(767), com.aspose.slides.internal.encryption.RigFlags.class);
        // Set before the chain so every matched pair reports success; only the final else clears
        // it again.
        success[0] = true;
        // Each branch is the inverse of one read case. It sets 723 and 724 to the angle pair the
        // reader tests, writes or removes 722, 726 and 730 for the intensity set, and sets both
        // flags. Here both angles become unsigned -50000. Removing 722, 726 and 730 makes the
        // reader use 20000, 38000 and 38000, the first set, so the pair reads back as type 10,
        // direction 1. 727 and 728 are also set or removed but do not affect the pair chosen on
        // read.
        if (lightRig.getLightType() == 10 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 18 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 14 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.removeProperty(724);
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 12 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 20 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 16 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 50000L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 3) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 50000L));
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 3) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 3) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 7) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 4294917296L));
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 7) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 7) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(728, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 12 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.removeProperty(727);
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 20 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 16 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 4294917296L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 11 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.removeProperty(724);
            props.removeProperty(722);
            props.removeProperty(726);
            props.removeProperty(727);
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 19 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 15 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 10 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.removeProperty(722);
            props.removeProperty(726);
            props.removeProperty(727);
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 18 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 14 && lightRig.getDirection() == 5) {
            props.removeProperty(723);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(724, 50000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.removeProperty(727);
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() == 9 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.removeProperty(724);
            props.removeProperty(722);
            props.removeProperty(726);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.removeProperty(728);
            props.removeProperty(730);
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 17 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 10000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 44000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 24000L));
            flags.setPrimary(true);
            flags.setSecondary(false);
        } else if (lightRig.getLightType() == 13 && lightRig.getDirection() == 1) {
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(723, 0L));
            props.removeProperty(724);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(722, 4000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(726, 52000L));
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(727, 0L));
            props.removeProperty(728);
            props.setProperty(new com.aspose.slides.internal.encryption.PatternRef(730, 14000L));
            flags.setPrimary(true);
            flags.setSecondary(true);
        } else if (lightRig.getLightType() != 9 || lightRig.getDirection() != 3 || !((LightRig)lightRig).isDirty()) {
            log.sendWarning2(com.aspose.slides.ms.System.StringExtensions.concat("Serialization of the non-Legacy combinations of lightRig.LightType and ", "lightRig.Direction into metroBlob is not imlemented yet."), 3);
            // No branch ran, so the bag is unchanged and this flag is the only sign to the caller
            // that the pair was not encoded.
            success[0] = false;
        }

        // Rotation is checked after the type and direction whatever branch ran, and it is never
        // written into the bag.
        float[] rotation = lightRig.getRotation();
        // A null array, or one whose first three components are all 0, passes silently. Any
        // nonzero component only logs a warning and leaves success[0] as set above. A non-null
        // array must have at least three elements.
        if (rotation != null && (rotation[0] != 0.0F || rotation[1] != 0.0F || rotation[2] != 0.0F)) {
            log.sendWarning2("Serialization of the lightRig Rotation is not imlemented yet.", 3);
        }
    }
}
