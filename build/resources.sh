#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on
# the class path (target/classes), rewrites the library resources that aapt v1 can't link
# (GUIDE §1) in those copies only, and runs aapt to make the R classes and resources.ap_.
set -euo pipefail
target="$1"; extra="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/unpacked" "$target/generated-sources/r"
res_args=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name="$(basename "$aar" .aar)"
  dir="$target/unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v3[0-9]
      python3 "$base/build/fix_res.py" "$dir/res"
    fi
    touch "$dir/.done"
  fi
  # Restores any library class an incremental compile removed (-n: existing files are kept).
  [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -n "$jar" -d "$target/classes" -x 'META-INF/*'; done
  # Kotlin reads top-level declarations of a library (core-ktx, RxBinding...) through its module file.
  if [ ! -f "$dir/.kotlin_module" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    touch "$dir/.kotlin_module"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done
extra="$(echo "$extra" | tr ':' '\n' | sort -u | grep -v '^$' | paste -sd: -)"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
