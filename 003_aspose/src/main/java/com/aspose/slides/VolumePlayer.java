/*
 * Wraps a FilterPlayer and scales every volume request by its own volume before passing it on:
 * with volume 0.5, setScaledVolume(0.8) sends 0.4 to the wrapped player. resume is forwarded
 * unchanged, and dispose reaches the wrapped player only when it is IDisposable.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

class VolumePlayer implements IDisposable, FilterPlayer {
    public final FilterPlayer _player;

    public VolumePlayer(FilterPlayer player, float volume) {
        // A null player is rejected at once, since every call is forwarded to it.
        if (player == null) {
            throw new ArgumentNullException("player");
        }

        _player = player;
        setVolume(volume);
    }

    @Override
    public final void dispose() {
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(_player, IDisposable.class)) {
            com.aspose.slides.internal.conversion.ValueConverter.castTo(_player, IDisposable.class).dispose();
        }
    }

    private float _volume;

    public final float getVolume() {
        return _volume;
    }

    public final void setVolume(float value) {
        _volume = value;
    }

    @Override
    public final void setScaledVolume(float scale) {
        _player.setScaledVolume(getVolume() * scale);
    }

    @Override
    public final void resume() {
        _player.resume();
    }
}
