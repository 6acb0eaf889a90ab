#!/bin/bash
# Installs the Debian tools the Maven build calls: aapt2 (package aapt), framework-res.apk
# of Android 10 / API 29 (package android-framework-res), unzip. Run as root; idempotent.
set -euo pipefail
need=()
command -v aapt2 >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq --no-install-recommends "${need[@]}"
fi
