#!/usr/bin/env bash
# Lays the sources both compilers read into TARGET/build-src: src/main/java less the files named in
# src/build/left-out.txt (paths relative to src/main/java; '#' starts a comment), plus each
# stand-in library under stubs/<library>/ (each folder is a source root).
#
#   prepare-src.sh BASEDIR TARGET_DIR
set -euo pipefail
basedir=$1
target=$2
out=$target/build-src
list=$basedir/src/build/left-out.txt
rm -rf "$out"
mkdir -p "$out"
excl=$(mktemp)
[ -f "$list" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$list" > "$excl"
(cd "$basedir/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | { grep -vxF -f "$excl" || true; } | tar -cf - -T - | tar -xf - -C "$out")
for d in "$basedir"/stubs/*/; do
  [ -d "$d" ] || continue
  [ "$(basename "$d")" = server ] && continue  # stubs/server: the backend stand-in, a test source root
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | tar -cf - -T - | tar -xf - -C "$out")
done
rm -f "$excl"
echo "prepare-src.sh: $(find "$out" -type f | wc -l) source files in $out"
